/*
 * Renders a user's sales balance screen: it loads the profile, watches the view model's loadable
 * data, and shows the user's label, email and balance. It then shows either a bank account list
 * the user can edit, select, delete from and transfer from, or a message for accounts that cannot
 * be managed. A transfer passes through the view model's otpState. OtpRequired opens the OTP
 * screen and stores WaitingForTransferOtp. The OTP result turns that into TransferOtpConfirmed,
 * and the observer then opens the transfer screen and resets the state to None. Results from the
 * add-account and transfer screens raise notifications and trigger a reload. One banner shows
 * them, picked by a fixed priority.
 */
package com.belrelia.sdk.ui.content.account.bank

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.content.account.bank.template.format
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.ui.databinding.AxsAccountBankSalesBalanceBankAccountListFooterBinding
import com.belrelia.sdk.ui.databinding.AxsAccountBankSalesBalanceBankAccountListItemBinding
import com.belrelia.sdk.ui.databinding.AxsAccountBankSalesBalanceFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SalesBalanceFragment : BaseFragment<AxsAccountBankSalesBalanceFragmentBinding>() {
    init {
        // Set in init, so the layout, title, back icon and hidden bottom bar are fixed from the
        // moment the fragment is constructed.
        configureFragment {
            layout = R.layout.axs_account_bank_sales_balance_fragment
            title = R.string.axs_sales_balance_title
            homeIcon = R.drawable.axs_ic_toolbar_back
            botBarVisible = false
        }
    }

    private val args by navArgs<SalesBalanceFragmentArgs>()
    /**
     * Koin builds the view model with args.user as its parameter, so navArgs is first read when
     * model is first touched in onViewCreated.
     */
    private val model by viewModel<SalesBalanceViewModel> { parametersOf(args.user) }
    private val analyticsProvider by inject<AnalyticsProvider>()
    private val form1099Helper by inject<Form1099Helper>()

    companion object {
        // Order decides which notification the single banner shows. For example, with both
        // ActionRequired and AccountAdded active, ActionRequired wins. Because it is not
        // closeable, AccountAdded stays hidden until ActionRequired is removed from the model.
        private val notificationsPriority = listOf(
            SalesBalanceViewModel.Notification.ActionRequired,
            SalesBalanceViewModel.Notification.AccountRemovalError,
            SalesBalanceViewModel.Notification.MoneyTransferred,
            SalesBalanceViewModel.Notification.AccountAdded
        )
    }

    override fun bind(view: View): AxsAccountBankSalesBalanceFragmentBinding =
        AxsAccountBankSalesBalanceFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the profile cannot be loaded, the screen is left before any observer or result
        // listener is registered.
        if (!model.loadUserProfile()) {
            navigateUp()
            return
        }

        // The emitted value is ignored; handleNotifications reads model.notifications directly on
        // each change.
        model.notificationData.observe(viewLifecycleOwner) {
            handleNotifications()
        }

        binding.axsSalesBalanceLoader.axsLoadableScreenReloadBtn.setOnClickListener {
            model.reload()
        }

        // Loader, error and content are exclusive. Loading shows only the spinner. isLoading=false
        // with data=null shows the error group and its reload button. isLoading=false with data
        // present shows the content.
        model.data.observe(viewLifecycleOwner) { state ->
            // handle loadable screen
            binding.axsSalesBalanceLoader.axsLoadableScreenProgress.makeVisibleOrGone(state.isLoading)
            binding.axsSalesBalanceLoader.axsLoadableScreenErrorGroup
                .makeVisibleOrGone(!state.isLoading && state.data == null)

            // handle content
            binding.axsSalesBalanceContent.makeVisibleOrGone(!state.isLoading && state.data != null)
            state.data?.let { data ->
                initUserInfo(data.user, data.balance)
                // manager!! relies on isManageable being true only when a manager is present.
                if (data.isManageable) {
                    initManageableAccount(data.manager!!)
                } else {
                    initUnmanageableAccount()
                }
            }
        }

        // Navigation for a transfer happens only here, driven by the value the transfer button or
        // the OTP result writes into otpState.
        model.otpState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SalesBalanceViewModel.OtpState.TransferOtpConfirmed -> {
                    // Reset before navigating, so that a view re-created on return, which gets the
                    // last LiveData value again, does not open the transfer screen a second time.
                    model.otpState.value = SalesBalanceViewModel.OtpState.None
                    getNavController().navigate(
                        SalesBalanceFragmentDirections.actionAxsSalesBalanceToTransferBalance(
                            state.flashUser!!, state.balance!!
                        )
                    )
                }
                is SalesBalanceViewModel.OtpState.OtpRequired -> {
                    // The user and balance are kept in the waiting state because the OTP result
                    // listener reads them back from otpState. Replacing OtpRequired also keeps the
                    // OTP screen from opening twice.
                    model.otpState.value = SalesBalanceViewModel.OtpState.WaitingForTransferOtp(
                        state.flashUser!!, state.balance!!
                    )
                    getNavController().navigate(
                        SalesBalanceFragmentDirections.actionAxsSalesBalanceToOtp(
                            type = AXSOtpType.AuthAction
                        )
                    )
                }
                else -> {
                    // Do nothing
                }
            }
        }

        // Only an is_added value of true counts; a result without it leaves the screen unchanged.
        setFragmentResultListener("com.belrelia.sdk.bank.account.add") { _, bundle ->
            if (bundle.getBoolean("com.belrelia.sdk.bank.account.add.is_added")) {
                model.notify(SalesBalanceViewModel.Notification.AccountAdded)
                model.reload()
            }
        }

        // A non-null cookie means the OTP passed. The current otpState must hold a value
        // (value!!), normally WaitingForTransferOtp. If its user or balance is null, nothing
        // changes.
        setFragmentResultListener(
            "com.belrelia.sdk.auth.otp.protected_action"
        ) { _, bundle ->
            if (bundle.getString("com.belrelia.sdk.auth.otp.protected_action.cookie") != null) {
                model.otpState.value!!.flashUser?.let { flashUser ->
                    model.otpState.value!!.balance?.let { balance ->
                        model.otpState.value = SalesBalanceViewModel.OtpState.TransferOtpConfirmed(
                            flashUser, balance
                        )
                    }
                }
            }
        }

        // A transfer marked is_transferred raises the success banner and reloads, so the balance
        // shown is refreshed.
        setFragmentResultListener("com.belrelia.sdk.account.balance.transfer") { _, bundle ->
            if (bundle.getBoolean("com.belrelia.sdk.account.balance.transfer.is_transferred")) {
                model.notify(SalesBalanceViewModel.Notification.MoneyTransferred)
                model.reload()
            }
        }
    }

    /**
     * waitingForForm1099 is set when the 1099 form is opened in the browser. Returning to the
     * screen then refreshes the 1099 status.
     */
    override fun onResume() {
        super.onResume()

        if (model.waitingForForm1099) {
            model.reload1099Status()
        }
    }

    private fun handleNotifications() {
        val notification = notificationsPriority.firstOrNull { model.notifications.contains(it) }
        // The spec is null only when none of the prioritised notifications is active, and that
        // hides the banner.
        val spec = when (notification) {
            SalesBalanceViewModel.Notification.AccountAdded -> Notification {
                it.message(AXSBanner.Type.Info, R.string.axs_sales_balance_notification_account_added)
            }
            SalesBalanceViewModel.Notification.AccountRemovalError -> Notification {
                it.message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_close)
            }
            // This banner cannot be closed. Its bold action opens the form alert, and when a URL
            // is chosen it sets waitingForForm1099 before launching the browser, so onResume later
            // reloads the 1099 status.
            SalesBalanceViewModel.Notification.ActionRequired -> Notification(
                closeable = false,
                message = { banner ->
                    banner.message(
                        AXSBanner.Type.Error,
                        SpannableBuilder.buildSpannable(
                            requireContext(),
                            listOf(
                                SpannableBuilder.SpanData(
                                    text = banner.context?.getString(R.string.axs_sales_balance_notification_form1099_text)
                                ),
                                SpannableBuilder.SpanData(
                                    text = banner.context?.getString(R.string.axs_sales_balance_notification_form1099_action),
                                    fontRes = R.font.axs_sdk_font_bold,
                                    onClick = {
                                        form1099Helper.showFormAlert(requireContext()) { url ->
                                            model.waitingForForm1099 = true
                                            banner.context?.launchInBrowser(Uri.parse(url))
                                        }
                                    }
                                )
                            )
                        )
                    )
                }
            )
            SalesBalanceViewModel.Notification.MoneyTransferred -> Notification {
                it.message(AXSBanner.Type.Success, R.string.axs_sales_balance_notification_money_transferred)
            }
            else -> null
        }

        // The banner is reset before it is filled, and a close icon is added only for closeable
        // specs. notification!! holds because a non-null spec comes only from a matched
        // notification.
        if (spec == null) {
            binding.axsSalesBalanceBanner.hide()
        } else {
            with(binding.axsSalesBalanceBanner.reset()) {
                if (spec.closeable) {
                    icon(R.drawable.axs_ic_toolbar_close) {
                        // Closing removes just this notification from the model; lower-priority
                        // ones stay there.
                        model.clearNotification(notification!!)
                    }
                }
                spec.message(this)
                show()
            }
        }
    }

    private fun initUserInfo(user: AXSFlashUser, balance: Float) {
        // Regions other than JP, CA, UK and VEGAS fall back to the US label.
        val label = when (user.region) {
            AXSRegionData.JP -> {
                R.string.axs_shared_account_sales_balance_account_jp_label
            }
            AXSRegionData.CA -> {
                R.string.axs_shared_account_sales_balance_account_canada_label
            }
            AXSRegionData.UK -> {
                R.string.axs_shared_account_sales_balance_account_uk_label
            }
            AXSRegionData.VEGAS -> {
                R.string.axs_shared_account_sales_balance_account_vegas_label
            }
            else -> {
                R.string.axs_shared_account_sales_balance_account_us_label
            }
        }
        binding.axsSalesBalanceEmail.setPrimaryText(getString(label))
        binding.axsSalesBalanceEmail.setSecondaryText(user.email)
        // The balance is formatted with the currency format of the user's own region.
        binding.axsSalesBalanceAccountsBalance.text = user.region.getCurrencyFormat().format(balance)
    }

    private fun initUnmanageableAccount() {
        binding.axsSalesBalanceUnmanageableAccountsGroup.makeVisible()
        // The message embeds model.axsUrl. Links in it open in the in-app web page screen, not an
        // external browser.
        binding.axsSalesBalanceUnmanageableMessage.setWithUrlHandling(
            this,
            getString(R.string.axs_sales_balance_account_uk_message, model.axsUrl),
            urlHandler = { url ->
                getNavController().navigate(
                    SalesBalanceFragmentDirections.actionAxsSalesBalanceToWebPage(url)
                )
            }
        )
    }

    /**
     * This runs on every data emission that has a manageable account. Listeners, adapter and
     * observer are set up again each time, with the earlier state observer removed first, and the
     * landing analytics event is sent again each time.
     */
    private fun initManageableAccount(manager: SalesBalanceViewModel.AccountManager) {
        binding.axsSalesBalanceManageableAccountsGroup.makeVisible()
        binding.axsSalesBalanceAccountsEditBtn.setOnClickListener { manager.startEdit() }
        binding.axsSalesBalanceAccountsCancelBtn.setOnClickListener { manager.stopEdit() }
        // Rows are keyed by settlementMethodId. The footer holder is the add-account row, and the
        // other holder draws each account.
        val adapter = HeaderFooterRecyclerViewAdapter(
            mutableListOf<AXSBankAccount>(),
            { item: AXSBankAccount -> item.settlementMethodId },
            null,
            { parent -> BankAccountsFooterViewHolder(parent) },
            { parent -> BankAccountsViewHolder(parent) }
        )
        adapter.setData(manager.bankAccounts)
        with(binding.axsSalesBalanceAccountsList) {
            layoutManager = LinearLayoutManager(this@SalesBalanceFragment.context, RecyclerView.VERTICAL, false)
            setAdapter(adapter)
        }
        binding.axsSalesBalanceTransferBtn.setOnClickListener {
            // With no OTP needed, the state goes straight to TransferOtpConfirmed, so the otpState
            // observer opens the transfer screen at once.
            model.otpState.value = if (model.otpRequired) {
                SalesBalanceViewModel.OtpState.OtpRequired(manager.user, manager.balance)
            } else {
                SalesBalanceViewModel.OtpState.TransferOtpConfirmed(manager.user, manager.balance)
            }
        }
        binding.axsSalesBalanceDeleteAccountsBtn.setOnClickListener {
            // Deletion of the selected accounts runs only on the positive button; cancel just
            // closes the dialog.
            AlertDialog.Builder(context)
                .setTitle(R.string.axs_sales_balance_dialog_remove_account_title)
                .setMessage(getString(R.string.axs_sales_balance_dialog_remove_account_description))
                .setPositiveButton(
                    R.string.axs_sales_balance_dialog_remove_account_confirm
                ) { _, _ -> model.deleteSelectedAccount() }
                .setNegativeButton(R.string.axs_sales_balance_dialog_remove_account_cancel, null)
                .show()
        }

        manager.state.removeObservers(viewLifecycleOwner)
        // In edit mode, Edit and Transfer hide while Cancel and Delete show, and Delete is enabled
        // only when canDeleteSelected is true. Outside edit mode, Transfer is enabled only with
        // bank accounts and no 1099 requirement. Invisible rather than gone keeps the layout
        // steady.
        manager.state.observe(viewLifecycleOwner) {
            binding.axsSalesBalanceAccountsEditBtn.makeVisibleOrInvisible(!manager.isEditMode && manager.hasBankAccounts)
            binding.axsSalesBalanceAccountsCancelBtn.makeVisibleOrInvisible(manager.isEditMode)
            binding.axsSalesBalanceTransferBtn.makeVisibleOrInvisible(!manager.isEditMode && manager.canTransfer)
            binding.axsSalesBalanceDeleteAccountsBtn.makeVisibleOrInvisible(manager.isEditMode)
            binding.axsSalesBalanceTransferBtn.isEnabled = manager.hasBankAccounts && !manager.form1099Required
            binding.axsSalesBalanceDeleteAccountsBtn.isEnabled = manager.canDeleteSelected
            // Every row is rebound so checkboxes, enabled rows and the footer follow the current
            // edit mode and selection.
            adapter.notifyDataSetChanged()
        }

        // Analytics
        analyticsProvider.trackEventWithValue(
            eventName = "salesBalanceLanding",
            mapping = mapOf(
                "balanceAmount" to manager.balance,
                "bankAccountQuantity" to manager.bankAccounts.size,
                "email" to manager.user.email,
                "memberID" to manager.user.memberId
            )
        )
    }

    /**
     * Draws one bank account. The row is clickable only in edit mode, and a click toggles the
     * checkbox, whose listener writes the selection into the current manager.
     */
    private inner class BankAccountsViewHolder(parent: ViewGroup) : SimpleViewHolder<AXSBankAccount>(
        R.layout.axs_account_bank_sales_balance_bank_account_list_item,
        parent
    ) {
        val binding = AxsAccountBankSalesBalanceBankAccountListItemBinding.bind(itemView)

        init {
            // itemData is null until the holder is first bound, so early callbacks are ignored.
            binding.axsListItemBankAccountSelection.setOnCheckedChangeListener { _, isChecked ->
                itemData?.let { manageable()?.setAccountSelected(it, isChecked) }
            }
            binding.axsListItemBankAccountGroup.setOnClickListener {
                with(binding.axsListItemBankAccountSelection) {
                    toggle()
                }
            }
        }

        override fun bind(item: AXSBankAccount) {
            super.bind(item)

            // With no manager loaded, the row behaves as if edit mode were off: disabled, and with
            // no checkbox.
            val editValue = manageable()?.isEditMode ?: false
            with(binding.axsListItemBankAccountGroup) {
                isEnabled = editValue
            }
            with(binding.axsListItemBankAccountDescription) {
                setPrimaryText(item.format(requireContext()))
            }
            with(binding.axsListItemBankAccountSelection) {
                makeVisibleOrGone(editValue)
                // The selection comes from the manager, not the recycled view. Assigning isChecked
                // fires the change listener only when the state actually changes.
                isChecked = manageable()?.isAccountSelected(item) ?: false
            }
        }
    }

    /**
     * The add-account row at the end of the list; it is disabled while editing.
     */
    private inner class BankAccountsFooterViewHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(
        R.layout.axs_account_bank_sales_balance_bank_account_list_footer,
        parent
    ) {
        private val binding = AxsAccountBankSalesBalanceBankAccountListFooterBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // Uses the user from the currently loaded data; nothing happens while no data is
                // loaded.
                model.data.data?.user?.let {
                    getNavController().navigate(
                        SalesBalanceFragmentDirections.actionAxsSalesBalanceToAddBankAccount(it)
                    )
                }
            }
        }

        override fun bind(item: Unit) {
            super.bind(item)
            binding.axsListItemSalesBalanceAddAccountBtn.isEnabled = !(manageable()?.isEditMode ?: false)
        }
    }

    /**
     * Back follows the same rule as the toolbar home button.
     */
    override fun onBackPressed() = onHomePressed()

    /**
     * Only while edit mode is on does a press call stopEdit. With no manager, or edit mode off,
     * the result is false.
     */
    override fun onHomePressed() = manageable()?.takeIf { it.isEditMode }?.run {
        stopEdit().so(true)
    } ?: false

    /**
     * Null while no data is loaded or when the data has no manager; callers then fall back to
     * non-edit behaviour.
     */
    internal fun manageable() = model.data.data?.manager

    /**
     * Describes one banner: closeable controls the close icon, and message fills in the banner's
     * type and text.
     */
    private data class Notification(
        val closeable: Boolean = true,
        val message: (AXSBanner) -> Unit
    )
}
