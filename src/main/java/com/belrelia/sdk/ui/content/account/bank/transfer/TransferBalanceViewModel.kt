/*
 * Holds the state of the transfer-balance form. It has the balance formatted in the user's region
 * currency, a loadable list of bank accounts, and two registered form fields, the amount and the
 * destination account. Construction starts loading the accounts at once, and each loaded list may
 * preset the destination.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer

import com.belrelia.sdk.core.base.CurrencyFormat
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.observeLoaded
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.bank.GetBankAccounts

class TransferBalanceViewModel(
        val user: AXSFlashUser,
        val balance: Float,
        private val getBankAccounts: GetBankAccounts,
        getCurrentRegion: GetCurrentRegion
) : BaseViewModel() {

    val inputForm = InputForm()
    /**
     * The !! throws if the region request returns no data, so construction fails.
     */
    val currentRegion: AXSRegionData = getCurrentRegion(GetCurrentRegion.Request()).data!!.region
    val currencyFormat: CurrencyFormat = user.region.getCurrencyFormat()
    val formattedBalance = currencyFormat.format(balance)

    val bankAccounts = LoadableLiveData<List<AXSBankAccount>>(null)
    /**
     * The amount is valid only when it is non-null and at most the balance; with a balance of 50,
     * 50 passes and 50.01 fails.
     */
    val amount = inputForm.register<Float?>(null).require { and(notNull(), check { a -> (a ?: Float.MAX_VALUE) <= balance }) }
    val destination = inputForm.register<AXSBankAccount?>(null).require { notNull() }

    /**
     * The observer is registered before reload() starts the first load. A null list, or one with
     * zero or several checking accounts, sets destination to null and overwrites any earlier
     * choice.
     */
    init {
        // Preselect the destination only when there is exactly one checking account
        observeLoaded(bankAccounts, this) { bankAccounts ->
            destination.value = bankAccounts
                    ?.filter { it.type == AXSBankAccount.Type.Checking }
                    ?.singleOrNull()
        }

        reload()
    }

    fun reload() {
        // The block yields null when the request returns no data.
        bankAccounts.load(scope) {
            getBankAccounts(GetBankAccounts.Request(user)).data?.bankAccounts
        }
    }

    /**
     * Compares with AXSBankAccount equality, and returns false for every account while no
     * destination is set.
     */
    fun isDestinationSelected(dst: AXSBankAccount) = destination.value == dst
}
