/*
 * Backs the sales balance screen by loading the user's bank accounts, balance and 1099 status
 * together into one loadable LiveData. Each result is wrapped in a Data object, which builds an
 * AccountManager only for US users. That manager tracks edit mode and the selected row and signals
 * changes through its own state LiveData. Screen notifications are kept in a set and announced
 * through notificationData. Deleting an account goes through the same reload path: the delete call
 * runs first as a preload step, then fresh data is fetched.
 */
package com.belrelia.sdk.ui.content.account.bank

import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.IO
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.postNotifyObservers
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.bank.DeleteBankAccount
import com.belrelia.sdk.usecases.user.bank.GetAccountBalance
import com.belrelia.sdk.usecases.user.bank.GetBankAccounts
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesBalanceViewModel internal constructor(
    private val user: AXSFlashUser,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val getAccountBalance: GetAccountBalance,
    private val getBankAccounts: GetBankAccounts,
    private val deleteBankAccount: DeleteBankAccount,
    private val form1099Helper: Form1099Helper,
    getCurrentRegion: GetCurrentRegion,
) : BaseViewModel() {

    private var userProfile: AXSUserProfile? = null

    /**
     * Stays false until a profile has been loaded, because a null profile gives null == false. It
     * is true only for a loaded profile whose otpSetUp is false.
     */
    val otpRequired: Boolean get() = userProfile?.otpSetUp == false

    var waitingForForm1099 = false

    fun reload() {
        reload(null)
    }

    /**
     * The preload step runs before the three fetches start, so a deletion done there is already
     * reflected in the accounts they return. The three fetches then run concurrently through
     * async.
     */
    private fun reload(preload: (suspend CoroutineScope.() -> Unit)?) {
        data.load(scope) {
            preload?.invoke(this)
            val bankAccounts = async { getBankAccounts(GetBankAccounts.Request(user)) }
            val balance = async { getAccountBalance(GetAccountBalance.Request(user)) }
            val is1099Required = async { form1099Helper.reloadStatus(true, user.region) }
            // If the accounts or the balance come back without data, the load result becomes null
            // instead of a partial Data.
            val accounts = bankAccounts.await().data?.bankAccounts
                ?: return@load null
            val balanceValue = balance.await().data?.balance ?: return@load null
            val form1099Required = is1099Required.await()
            withContext(UI) {
                // ActionRequired is only ever added here; it is removed only by reload1099Status.
                if (form1099Required) notify(Notification.ActionRequired)
                Data(
                    user,
                    balance = balanceValue,
                    bankAccounts = accounts,
                    form1099Required = form1099Required
                )
            }
        }
    }

    /**
     * Once a profile is cached, this returns true without fetching again. Until then, every call
     * fetches the profile and starts a full reload, even when the fetch yields no profile.
     */
    fun loadUserProfile(): Boolean {
        if (userProfile != null) return true
        userProfile = getCurrentUserProfile(
            GetCurrentUserProfile.Request()
        ).data?.profile
        reload()
        return userProfile != null
    }

    val data = LoadableLiveData<Data?>(
        null
    )

    /**
     * Resolved once when the view model is built, and not refreshed on reload.
     */
    val axsUrl: String = getCurrentRegion(
        GetCurrentRegion.Request()
    ).data!!.region.axsWebUrl

    val otpState = AppLiveData<OtpState>(
        OtpState.None
    )

    inner class Data(
        val user: AXSFlashUser,
        val balance: Float,
        bankAccounts: List<AXSBankAccount>,
        form1099Required: Boolean = false,
    ) {
        // Bank accounts can only be managed for US users
        val isManageable = user.region == AXSRegionData.US
        // Non-US users get a null manager, so the edit, selection and delete paths that go through
        // manager do nothing for them.
        val manager = if (isManageable) AccountManager(
            user,
            balance,
            bankAccounts,
            form1099Required
        ) else null
    }

    inner class AccountManager(
        val user: AXSFlashUser,
        val balance: Float,
        val bankAccounts: List<AXSBankAccount>,
        form1099Required: Boolean = false,
    ) {

        var isEditMode = false
            private set
        var selectedAccount: AXSBankAccount? = null
            private set
        /**
         * Carries only Unit; observers re-read isEditMode and selectedAccount whenever it fires.
         */
        val state = AppLiveData(
            Unit
        )

        var form1099Required: Boolean = form1099Required
            private set

        val canDeleteSelected get() = selectedAccount != null
        /**
         * Fixed when the manager is built. For example, a balance of 0f or below gives false until
         * the next reload creates a new manager.
         */
        val canTransfer = balance > 0
        val hasBankAccounts = bankAccounts.isNotEmpty()

        fun stopEdit() {
            selectedAccount = null
            isEditMode = false
            state.postNotifyObservers()
        }

        fun startEdit() {
            isEditMode = true
            state.postNotifyObservers()
        }

        fun setAccountSelected(account: AXSBankAccount, selected: Boolean) {
            // Unchecking another row than the selected one keeps the selection.
            selectedAccount = if (selected) account else selectedAccount?.takeIf { it != account }
            state.postNotifyObservers()
        }

        /**
         * This does not notify any observer; reload1099Status posts on data right after calling
         * it.
         */
        fun setForm1099State(required: Boolean) {
            this.form1099Required = required
        }

        fun isAccountSelected(account: AXSBankAccount) = selectedAccount == account

    }

    /**
     * The private constructor limits subclasses to the nested ones. None carries nulls, and every
     * other state carries the user and balance.
     */
    abstract class OtpState private constructor(
        val flashUser: AXSFlashUser?,
        val balance: Float?,
    ) {
        object None : OtpState(
            flashUser = null,
            balance = null
        )

        class OtpRequired(
            flashUser: AXSFlashUser,
            balance: Float
        ) : OtpState(
            flashUser = flashUser,
            balance = balance
        )

        class WaitingForTransferOtp(
            flashUser: AXSFlashUser,
            balance: Float
        ) : OtpState(
            flashUser = flashUser,
            balance = balance
        )

        class TransferOtpConfirmed(
            flashUser: AXSFlashUser,
            balance: Float
        ) : OtpState(
            flashUser = flashUser,
            balance = balance
        )
    }

    /**
     * A set, so notifying the same entry twice keeps one copy but still posts again.
     */
    val notifications = mutableSetOf<Notification>()
    val notificationData = AppLiveData(
        Unit
    )

    enum class Notification {
        AccountAdded,
        AccountRemovalError,
        MoneyTransferred,
        ActionRequired,
    }

    fun deleteSelectedAccount() {
        // Returns without reloading when there is no loaded data, no manager or no selection.
        val account = data.data?.manager?.selectedAccount ?: return
        reload(
            preload = {
                deleteBankAccount(DeleteBankAccount.Request(user, account)).let {
                    // A failed delete still goes on to reload, so the list is refreshed either
                    // way.
                    if (!it.success) withContext(UI) { notify(Notification.AccountRemovalError) }
                }
            }
        )
    }

    fun notify(notification: Notification) {
        notifications += notification
        notificationData.postNotifyObservers()
    }

    fun clearNotification(notification: Notification) {
        notifications -= notification
        notificationData.postNotifyObservers()
    }

    fun reload1099Status() {
        // Runs in the background; the result both sets or clears ActionRequired and updates the
        // current manager, then re-posts data so observers redraw.
        viewModelScope.launch(IO) {
            form1099Helper.reloadStatus(true, user.region).also { res ->
                withContext(UI) {
                    if (res) notify(Notification.ActionRequired) else clearNotification(
                        Notification.ActionRequired
                    )
                    (data.data?.manager)?.setForm1099State(res)
                    data.postNotifyObservers()
                }
            }
        }
        // Cleared as soon as the check is launched, before its result arrives.
        waitingForForm1099 = false
    }
}
