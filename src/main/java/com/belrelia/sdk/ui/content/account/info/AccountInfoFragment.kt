/*
 * Shows the signed-in user's account details and handles editing the zip code and email, changing
 * the phone number through an OTP step, connecting or disconnecting Facebook, and signing out or
 * deleting the account from the menu. The view model's LiveData values drive the screen: form
 * state enables the save button, operation state toggles progress and errors, and the loaded
 * profile fills the fields. The fragment hands the OTP callbacks it inherits to the view model,
 * and it navigates to the OTP, password and verification screens. The view model's otpPurpose is
 * shared state. It is set before the phone-number OTP flow, read when showing errors and
 * successes, and cleared after a successful operation.
 */
package com.belrelia.sdk.ui.content.account.info

import android.animation.LayoutTransition
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.base.utils.ext.toast
import com.belrelia.sdk.ui.content.account.AXSAccountNotification
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseFragment
import com.belrelia.sdk.ui.data.signin.facebook.FacebookLoginManager
import com.belrelia.sdk.ui.databinding.AxsAccountInfoFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAccountInfoNameIncludeBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The overrides below pass the OTP-protected base class's callbacks on to this fragment's view
 * model and navigation graph.
 */
internal class AccountInfoFragment :
    OtpProtectedActionBaseFragment<AxsAccountInfoFragmentBinding, AccountInfoViewModel>() {

    init {
        // The menu set here is the one onCreateOptionsMenu later restyles by item index.
        configureFragment {
            setTitle(R.string.axs_account_info_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setMenu(R.menu.axs_menu_account_info)
            setLayout(R.layout.axs_account_info_fragment)
            setBotBarVisible(false)
        }
    }

    override val model: AccountInfoViewModel by viewModel()
    /**
     * appModel and authModel are activity-scoped through Koin's sharedViewModel, so flags such as
     * pendingFbDisconnect outlive this fragment's view when it navigates to other screens.
     */
    private val appModel: AppViewModel by sharedViewModel()
    private val authModel: SharedAuthViewModel by sharedViewModel()
    private val fbLoginManager: FacebookLoginManager by inject()

    override fun bind(view: View) = AxsAccountInfoFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animates size changes of the content group as views such as the progress bars and error
        // text are shown or hidden.
        binding.axsAccountInfoContentGroup.enableLayoutTransition(LayoutTransition.CHANGING)

        binding.axsAccountInfoContentGroup.setOnTouchListener { _, _ ->
            activity?.hideKeyboard().so(false)
        }
        binding.axsAccountInfoSaveBtn.setOnClickListener {
            // Save runs only when the model reports valid input; otherwise the click does nothing.
            if (!model.isInputValid()) return@setOnClickListener
            binding.axsAccountInfoZipCode.clearFocus()
            model.save()
        }
        binding.axsAccountInfoChangePassword.setOnClickListener {
            navController.navigate(AccountInfoFragmentDirections.actionAxsAccountInfoToChangePassword())
        }

        // The flag is cleared before disconnecting, so recreating this view later does not start a
        // second disconnect.
        if(authModel.pendingFbDisconnect) {
            authModel.pendingFbDisconnect = false
            model.disconnectFacebook()
        }

        // Set up input fields
        model.zipCode.bind(viewLifecycleOwner, binding.axsAccountInfoZipCode) {
            getString(R.string.axs_shared_account_field_validation_error_zip_code)
        }
        model.email.bind(viewLifecycleOwner, binding.axsAccountInfoEmail) {
            getString(R.string.axs_shared_account_field_validation_error_email)
        }
        binding.axsAccountInfoPhoneNumber.setOnClickListener {
            // The purpose is recorded before navigating, so the OTP result and operation callbacks
            // below know which operation they belong to.
            model.otpPurpose = AccountInfoViewModel.OtpPurpose.UpdatePhoneNumber
            navController.navigate(
                AccountInfoFragmentDirections.actionAxsAccountInfoToOtp(
                    true,
                    AXSOtpType.AuthAction
                )
            )
        }
        binding.axsAccountInfoFacebookBtn.setOnClickListener {
            // Connected with disconnect available disconnects directly; Connected without it sends
            // the user to create a password first; Disconnected starts Facebook sign-in;
            // Processing falls to else and is ignored, and the button is disabled in that state
            // anyway.
            when (model.fbState.value) {
                AccountInfoViewModel.FBState.Connected -> {
                    if (model.fbDisconnectAvailable) {
                        model.disconnectFacebook()
                    } else {
                        navController.navigate(AccountInfoFragmentDirections.actionAxsAccountInfoToCreatePassword())
                    }
                }
                AccountInfoViewModel.FBState.Disconnected -> {
                    fbLoginManager.signIn(this@AccountInfoFragment) {
                        // A null sign-in result means no Facebook user id came back, so only a
                        // retry toast is shown.
                        if (it != null) {
                            model.connectFacebook(it.userId)
                        } else {
                            activity.toast(R.string.axs_app_unknown_error_action_retry)
                        }
                    }
                }
                else -> {}
            }
        }
        model.fbState.observe(viewLifecycleOwner) {
            binding.axsAccountInfoFacebookBtn.setText(
                if (it == AccountInfoViewModel.FBState.Connected)
                    R.string.axs_account_info_disconnect_fb
                else
                    R.string.axs_account_info_connect_fb
            )
            // While processing, the progress bar shows and the button is disabled; in any other
            // state, the label switches between disconnect and connect.
            binding.axsAccountInfoFacebookProgress.makeVisibleOrGone(it == AccountInfoViewModel.FBState.Processing)
            binding.axsAccountInfoFacebookBtn.isEnabled = it != AccountInfoViewModel.FBState.Processing
        }
        model.inputForm.modified.observe(viewLifecycleOwner) {
            // Both conditions must hold, for example modified true while the form is not ready
            // leaves save disabled; the value is recalculated only when modified changes.
            binding.axsAccountInfoSaveBtn.isEnabled = model.inputForm.isReady && it
        }
        model.state.observe(viewLifecycleOwner) {
            // Invisible rather than gone keeps the button's space reserved, so the progress bar
            // swaps in place without shifting the layout.
            binding.axsAccountInfoSaveProgress.makeVisibleOrInvisible(it.isLoading)
            binding.axsAccountInfoSaveBtn.makeVisibleOrInvisible(!it.isLoading)
            // Any earlier save error is cleared on every state change, including the start of a
            // new load.
            binding.axsAccountInfoSaveError.makeGone()
            if(!it.isLoading) {
                // Once loading ends, the base class's applyOperationState receives the finished
                // operation's data.
                applyOperationState(it.data!!)
            }
        }
        // A null profile hides the Facebook button and leaves the text fields as they were.
        model.userAccount.observe(viewLifecycleOwner) { profile ->
            binding.axsAccountInfoFacebookBtn.makeVisibleOrGone(profile != null)
            
            if (profile != null) {
                // Set name fields
                AxsAccountInfoNameIncludeBinding.bind(binding.root).apply {
                    axsAccountInfoFirstName.setText(profile.firstName)
                    axsAccountInfoLastName.setText(profile.lastName)
                }

                binding.axsAccountInfoEmail.setText(profile.email)

                val phoneNumber = profile.phone?.number
                // The phone row is hidden when the profile has no phone or no number, and then the
                // empty text is never seen.
                binding.axsAccountInfoPhoneNumberGroup.makeVisibleOrGone(phoneNumber != null)
                binding.axsAccountInfoPhoneNumber.setText(phoneNumber)
            }
        }
        model.notification.observe(viewLifecycleOwner, ::handleNotification)
        // Sign out when the email verification result reports an unverified account
        setFragmentResultListener("com.belrelia.sdk.auth.mfa.email") { _, bundle ->
            if (!bundle.getBoolean("com.belrelia.sdk.auth.mfa.email.is_verified")) {
                // getBoolean returns false when the key is absent, so a result bundle without the
                // flag also signs the user out.
                signOut()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook manager gets the result first so its sign-in callback in onViewCreated can
        // fire.
        fbLoginManager.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOperationFailed(error: String?) {
        super.onOperationFailed(error)
        binding.axsAccountInfoSaveError.makeVisible()
        // The server's message is shown only for an email update; for any other purpose, or a null
        // error, the generic close message is used.
        binding.axsAccountInfoSaveError.text =
            error?.takeIf { model.otpPurpose == AccountInfoViewModel.OtpPurpose.UpdateEmail }
                ?: getString(R.string.axs_app_unknown_error_action_close)
    }

    override fun onOperationSucceeded() {
        super.onOperationSucceeded()

        // A successful email update on an account that supports verification opens the
        // unverified-account screen with the account token; otpPurpose is reset only when a
        // profile is loaded.
        model.userAccount.value?.let { account ->
            if (model.otpPurpose == AccountInfoViewModel.OtpPurpose.UpdateEmail && account.emailVerificationSupported) {
                navController.navigate(
                    AccountInfoFragmentDirections.actionAxsAccountInfoToUnverifiedAccount(
                        account.token,
                        false,
                        true
                    )
                )
            }
            model.otpPurpose = null
        }
    }

    override fun retryOperationWithOtp(otpCookie: String?) {
        super.retryOperationWithOtp(otpCookie)
        // The view model repeats the pending operation with the cookie returned by the OTP screen.
        model.retryOperationWithOtp(otpCookie)
    }

    override fun goToOtp(type: AXSOtpType) {
        super.goToOtp(type)
        // Here the OTP screen gets only the type, unlike the phone-number flow, which also passes
        // true and AuthAction.
        navController.navigate(AccountInfoFragmentDirections.actionAxsAccountInfoToOtp(type = type))
    }

    override fun onOtpCookieReceived(otpCookie: String?) {
        super.onOtpCookieReceived(otpCookie)
        // A null cookie means the OTP step produced nothing usable, so the model is told it failed
        // instead of retrying.
        if (otpCookie != null) {
            model.onOtpResultReceived()
        } else {
            model.onOtpResultFailed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item is chosen by position, so the delete-account entry must stay second in the menu
        // resource or a different item turns red.
        menu.getItem(1).let { item ->
            val color = ContextCompat.getColor(requireContext(), R.color.axs_red_600)
            val spannable = SpannableString(getString(R.string.axs_account_info_menu_delete_account))
            // Flag 0 is passed as the span flags, and the span covers the whole title.
            spannable.setSpan(ForegroundColorSpan(color),0,spannable.length,0)
            item.title = spannable
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.axs_menu_account_info_sign_out -> {
                // With a loaded account, a dialog that cannot be dismissed by back or outside taps
                // asks for confirmation and names the email; with no account, sign-out is
                // immediate.
                if(model.userAccount.value != null) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(requireContext().getString(R.string.axs_account_info_alert_title))
                        .setMessage(
                            requireContext().getString(
                                R.string.axs_account_info_alert_message,
                                model.userAccount.value?.email
                            )
                        )
                        .setCancelable(false)
                        .setPositiveButton(requireContext().getString(R.string.axs_account_info_alert_positive_btn_text)) { _, _ ->
                            signOut()
                        }
                        .setNegativeButton(
                            requireContext().getString(R.string.axs_account_info_alert_negative_btn_text)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    signOut()
                }
                true
            }
            R.id.axs_menu_account_info_delete_account -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.axs_account_info_delete_account_dialog_title)
                    .setMessage(R.string.axs_account_info_delete_account_dialog_text)
                    .setPositiveButton(R.string.axs_account_info_delete_account_dialog_confirm) { _, _ ->
                        signOut()
                        // The user is signed out locally before the deletion page opens in the
                        // browser.
                        requireContext().launchInBrowser(Uri.parse(getString(R.string.axs_url_delete_account)))
                    }
                    .setNegativeButton(R.string.axs_account_info_delete_account_dialog_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun signOut() {
        // Logout and cancelling the shared app work come before navigation, so the account screen
        // is reached already logged out and gets the LoggedOut notification.
        authModel.logout()
        appModel.cancelAll()
        navController.navigate(AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(AXSAccountNotification.LoggedOut))
    }

    override fun navigateUp() {
        // Hides the soft keyboard before leaving the screen.
        view?.hideKeyboard()
        super.navigateUp()
    }

    private fun handleNotification(notification: AccountInfoViewModel.Notification?) {
        binding.axsAccountInfoBanner.let {
            // Only PhoneNumberUpdated shows the success banner; null or any other notification
            // hides it, and its close icon asks the model to clear the notification.
            when(notification) {
                AccountInfoViewModel.Notification.PhoneNumberUpdated ->
                    it.reset().message(
                        AXSBanner.Type.Success,
                        getString(R.string.axs_account_info_phone_number_message_success)
                    ).icon(R.drawable.axs_ic_close) {
                        model.clearNotification()
                    }.show()
                else -> it.hide()
            }
        }
    }
}
