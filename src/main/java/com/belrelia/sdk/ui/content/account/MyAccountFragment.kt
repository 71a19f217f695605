/*
 * Renders the account screen from MyAccountViewModel state: a signed-in or signed-out header, menu
 * entries enabled by authorization, a sales balance row and a notification banner. onViewCreated
 * wires click listeners to navigation actions or the browser, then observes the model's data,
 * balance and notificationData LiveData plus the shared auth state, so all later UI updates come
 * from those observers. A change in auth state calls model.reload(), which feeds new data back
 * through the same observers. The model's notification is cleared when the fragment pauses. Layout
 * and toolbar settings are supplied at construction through configureFragment.
 */
package com.belrelia.sdk.ui.content.account

import android.animation.LayoutTransition
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.core.utils.isAXSApp
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.content.auth.AuthMode
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.databinding.AxsAccountMyAccountFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyAccountFragment : BaseFragment<AxsAccountMyAccountFragmentBinding>() {

    private val args by navArgs<MyAccountFragmentArgs>()

    /**
     * The notification from the navigation arguments is passed to the view model when it is
     * created, so the banner shown on first display comes from the caller.
     */
    private val model: MyAccountViewModel by viewModel { parametersOf(args.notification) }
    /**
     * sharedViewModel is scoped to the activity, so this instance and its auth state are shared
     * with the other screens that use SharedAuthViewModel.
     */
    private val authModel: SharedAuthViewModel by sharedViewModel()
    private val analyticsProvider: AnalyticsProvider by inject()

    init {
        // This runs in the constructor, so the layout id and hidden toolbar are set before any
        // view exists.
        configureFragment {
            layout = R.layout.axs_account_my_account_fragment
            toolbarVisible = false
        }
    }

    override fun bind(view: View) = AxsAccountMyAccountFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CHANGING animates the root group's size when its children switch between visible and
        // gone, such as the headers swapping or the balance row appearing.
        binding.axsMyAccountContentGroupRoot.enableLayoutTransition(LayoutTransition.CHANGING)

        val spcIsAXS = context?.isAXSApp() ?: false
        // The AXS app asks the model whether customization is supported; other hosts only when no special theme is set
        val showCustomize = if (spcIsAXS) model.isCustomizationSupported else !model.isSpecialThemeCustomized
        // Only the label text depends on showCustomize. For example, in the AXS app with
        // customization unsupported, the label reads "view id", but a tap still opens the
        // Customize destination.
        val labelTextId = when {
            showCustomize -> R.string.axs_my_account_customize
            else -> R.string.axs_my_account_view_id
        }
        binding.axsMyAccountCustomizeLabel.text = getString(labelTextId)

        binding.axsMyAccountInfo.setOnClickListener {
            rawNavController.navigate(MyAccountFragmentDirections.actionAxsMyAccountToAccountInfo())
        }

        binding.axsMyAccountOrderHistory.setOnClickListener {
            rawNavController.navigate(MyAccountFragmentDirections.actionAxsMyAccountToOrderHistory())
        }

        binding.axsMyAccountSupport.setOnClickListener {
            context?.launchInBrowser(Uri.parse(model.helpUrl))
        }

        binding.axsMyAccountAbout.setOnClickListener {
            rawNavController.navigate(MyAccountFragmentDirections.actionAxsMyAccountToAccountAbout())
        }

        binding.axsMyAccountSignInBtn.setOnClickListener {
            getNavController().navigate(MyAccountFragmentDirections.actionAxsMyAccountToAuth(AuthMode.SignIn))
        }

        binding.axsMyAccountSignUpBtn.setOnClickListener {
            getNavController().navigate(MyAccountFragmentDirections.actionAxsMyAccountToAuth(AuthMode.SignUp))
        }

        binding.axsMyAccountCustomize.setOnClickListener {
            // The tap is ignored while the model has no user data, so signed-out users cannot open
            // Customize.
            model.data.value?.userData ?: return@setOnClickListener
            getNavController().navigate(MyAccountFragmentDirections.actionAxsMyAccountToCustomize())
        }

        // A null context counts as not being the AXS app, so the row is hidden.
        binding.axsMyAccountAppearance.makeVisibleOrGone(context?.isAXSApp() ?: false)
        binding.axsMyAccountAppearance.setOnClickListener {
            rawNavController.navigate(MyAccountFragmentDirections.actionAxsMyAccountToAppearance())
        }

        model.notificationData.observe(viewLifecycleOwner) {
            handleNotification(it)
        }

        // A null value hides the whole content group and stops there. Otherwise the header is
        // chosen by whether userData is present, and the menu is enabled by the separate
        // authorized flag.
        model.data.observe(viewLifecycleOwner){
            binding.axsMyAccountContentGroup.makeVisibleOrGone(it != null)

            it ?: return@observe

            val userData = it.userData
            if (userData != null) {
                initAuthorizedContent(userData)
            } else {
                initUnauthorizedContent()
            }

            initMenuButtonsState(it.authorized)
        }

        // If authState already holds a value, LiveData delivers it on observe, so reload also runs
        // each time the view is created, not only when the auth state changes.
        authModel.authState.observe(viewLifecycleOwner){
            model.reload()
        }

        model.balance.observe(viewLifecycleOwner) {
            initSalesBalances(it.isLoading, it.data)
        }

    }

    /**
     * Clearing here means a notification already handled is not kept in the model after the screen
     * is left.
     */
    override fun onPause() {
        super.onPause()
        model.clearNotification()
    }

    /**
     * Hides both signed-in headers, so only the signed-out header remains.
     */
    private fun initUnauthorizedContent() {
        binding.axsMyAccountUnauthorizedHeader.makeVisible()
        binding.axsMyAccountAuthorizedHeader.makeGone()
        binding.axsMyAccountNoFsAuthorizedHeader.makeGone()
    }

    /**
     * Exactly one of the two signed-in headers is shown, chosen by hasFlashAccounts. Only the
     * header without flash accounts shows the email.
     */
    private fun initAuthorizedContent(data: MyAccountViewModel.UserData) {
        binding.axsMyAccountUnauthorizedHeader.makeGone()

        if (data.hasFlashAccounts) {
            initFlashAccountHeader(data)
        } else {
            initNoFlashAccountHeader(data)
        }
    }

    private fun initNoFlashAccountHeader(data: MyAccountViewModel.UserData) {
        binding.axsMyAccountAuthorizedHeader.makeGone()

        binding.axsMyAccountNoFsAuthorizedHeader.makeVisible()
        binding.axsMyAccountNoFsProfileIcon.setImageBitmap(data.image)
        binding.axsMyAccountNoFsProfileName.text = getString(
            R.string.axs_my_account_user_name_format,
            data.firstName,
            data.lastName
        )
        binding.axsMyAccountNoFsProfileEmail.text = data.email
    }

    private fun initFlashAccountHeader(data: MyAccountViewModel.UserData) {
        binding.axsMyAccountAuthorizedHeader.makeVisible()
        binding.axsMyAccountNoFsAuthorizedHeader.makeGone()

        binding.axsMyAccountUserName.text = getString(
            R.string.axs_my_account_user_name_format,
            data.firstName,
            data.lastName
        )
        binding.axsMyAccountProfileIcon.setImageBitmap(data.image)
    }

    /**
     * The sales balance row's visibility is also set in initSalesBalances from the linked users.
     * Whichever observer runs last decides whether the row is shown.
     */
    private fun initMenuButtonsState(isUserAuthorized: Boolean) {
        binding.axsMyAccountInfo.isEnabled = isUserAuthorized
        binding.axsMyAccountOrderHistory.isEnabled = isUserAuthorized
        binding.axsMyAccountSalesBalance.makeVisibleOrGone(isUserAuthorized)

        val spcIsAXS = context?.isAXSApp() ?: false
        binding.axsMyAccountAppSettingsLabel.makeVisibleOrGone(spcIsAXS)
    }

    private fun initSalesBalances(isLoading: Boolean, salesBalance: Account.SalesBalance?) {
        // Without user data nothing changes, and no analytics event is sent.
        val userData = model.data.value?.userData ?: return

        val hasLinkedUsersWithSalesBalance = userData.linkedUsersWithSalesBalance.isNotEmpty()
        binding.axsMyAccountSalesBalance.makeVisibleOrGone(hasLinkedUsersWithSalesBalance)

        if (hasLinkedUsersWithSalesBalance) {
            // effectEnabled follows the loading state of the balance.
            binding.axsMyAccountBalanceRoot.effectEnabled = isLoading

            // With 3 linked users the text is the "multiple" string with count 3. With 1 user and
            // a loaded balance, it is the balance formatted in that user's region currency. With 1
            // user and a null balance, the text is null.
            val salesBalanceText = when {
                userData.linkedUsersWithSalesBalance.size > 1 -> getString(
                    R.string.axs_my_account_multiple_sales_balance,
                    userData.linkedUsersWithSalesBalance.size
                )
                salesBalance != null -> salesBalance.user.region.getCurrencyFormat()
                    .format(salesBalance.balance)
                else -> null
            }

            // While loading, the text is cleared but the view stays visible. After loading, the
            // view is hidden when salesBalanceText is null.
            binding.axsMyAccountSalesBalanceValue.text = if (isLoading) {
                null
            } else {
                salesBalanceText
            }
            binding.axsMyAccountSalesBalanceValue.makeVisibleOrGone(isLoading || (salesBalanceText != null))

            // The listener is replaced on each balance emission and captures the userData read at
            // that moment.
            binding.axsMyAccountSalesBalance.setOnClickListener {
                when {
                    userData.linkedUsersWithSalesBalance.size == 1 -> {
                        rawNavController.navigate(
                            MyAccountFragmentDirections.actionAxsMyAccountToSalesBalance(
                                userData.linkedUsersWithSalesBalance.first()
                            )
                        )
                    }
                    userData.linkedUsersWithSalesBalance.size > 1 -> {
                        getNavController().navigate(MyAccountFragmentDirections.actionAxsMyAccountToSalesBalancesList())
                    }
                }
            }
        }

        // This fires on every balance emission that has user data, including when the count is
        // zero.
        analyticsProvider.trackEventWithValue(
            "myAccountTotalFlashAccounts",
            mapOf(
                "numberOfAccounts" to userData.linkedUsersWithSalesBalance.size.toString()
            )
        )
    }

    private fun handleNotification(notificationType: AXSAccountNotification?) {
        // The banner is reset first, so each branch builds on a cleared banner rather than on the
        // previous notification's button, icon or click handler.
        binding.axsMyAccountBanner.reset()

        when (notificationType) {
            // A null value and None are handled the same way: the banner is hidden.
            null, AXSAccountNotification.None -> binding.axsMyAccountBanner.hide()
            // The sign-out info hides itself, and onClick(null) removes any tap handler.
            AXSAccountNotification.LoggedOut -> binding.axsMyAccountBanner
                .message(AXSBanner.Type.Info, R.string.axs_my_account_sing_out_info_text)
                .autoHide()
                .onClick(null)
                .show()
            // The refresh button asks the model to reload balances. Tapping the banner only hides
            // it, and the error stays in the model.
            AXSAccountNotification.LoadBalancesError -> binding.axsMyAccountBanner
                .button(R.string.axs_my_account_balance_warning_refresh) {
                    model.reloadBalance()
                }
                .message(AXSBanner.Type.Warning, R.string.axs_shared_account_balance_warning_text)
                .onClick { it.hide() }
                .show()
            // The message is a bold header followed by the password-updated text. Tapping the
            // banner clears the notification in the model, which notifies notificationData
            // observers.
            AXSAccountNotification.PasswordUpdated -> binding.axsMyAccountBanner
                .message(
                    AXSBanner.Type.Success,
                    SpannableBuilder.buildSpannable(
                        requireContext(),
                        listOf(
                            SpannableBuilder.SpanData(
                                context?.getString(R.string.axs_auth_notification_success_header),
                                R.font.axs_sdk_font_bold
                            ),
                            SpannableBuilder.SpanData(
                                context?.getString(R.string.axs_auth_notification_password_updated_message)
                            )
                        )
                    )
                )
                .icon(R.drawable.axs_ic_toolbar_close)
                .onClick { model.clearNotification() }
                .show()
        }
    }
}
