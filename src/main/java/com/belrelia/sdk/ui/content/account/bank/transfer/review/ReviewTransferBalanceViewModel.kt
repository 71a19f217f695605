/*
 * Backs the screen for reviewing a bank balance transfer. At construction it loads the current
 * profile and formats, in the user's region currency, both the amount and the balance left after
 * the transfer. transfer() runs the transfer use case inside state.load and passes its result to
 * the OTP-protected handling in the base class, so the call can be repeated with an OTP cookie.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer.review

import com.belrelia.sdk.core.base.CurrencyFormat
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseViewModel
import com.belrelia.sdk.usecases.user.bank.TransferAccountBalance
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class ReviewTransferBalanceViewModel(
    val user: AXSFlashUser,
    balance: Float,
    private val amount: Float,
    val account: AXSBankAccount,
    private val transferAccountBalance: TransferAccountBalance,
    getCurrentUserProfile: GetCurrentUserProfile
) : OtpProtectedActionBaseViewModel() {

    /**
     * The !! throws at construction if the profile request returns no data.
     */
    val profile: AXSUserProfile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data!!.profile

    private val currencyFormat: CurrencyFormat = user.region.getCurrencyFormat()

    val formattedAmount: String
    val formattedRemainingBalance: String

    init {
        currencyFormat.let {
            formattedAmount = it.format(amount)!!
            // The remaining balance is balance minus amount, so a balance of 100 and an amount of
            // 30 format as 70.
            formattedRemainingBalance = it.format(balance - amount)!!
        }
    }

    fun transfer(otpCookie: String? = null) {
        state.load(scope) {
            handleProtectedOperationResult(
                transferAccountBalance(TransferAccountBalance.Request(user, account, amount, otpCookie = otpCookie))
            )
        }
    }
}
