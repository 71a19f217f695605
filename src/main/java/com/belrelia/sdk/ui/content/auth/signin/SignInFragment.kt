/*
 * Drives the sign-in screen: it binds the email and password inputs to SignInViewModel, starts
 * sign-in and reacts to the loader state, and shows errors inline or in a banner.
 * SharedAuthViewModel carries banner notifications that other auth screens also use, so clearing a
 * notification here affects that shared state. Social sign-in works in steps: the more-ways dialog
 * returns a chosen option through a fragment result. Each provider then hands back a token, which
 * goes through handleExternalSignInResult or, for PLUS_ID, straight to the view model. Back
 * navigation either steps up toward sign-up or ends the whole auth flow.
 */
package com.belrelia.sdk.ui.content.auth.signin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.models.AXSSocialLoginOption
import com.belrelia.sdk.auth.social.PlusIdDialog
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setOnClickListenerWithHaptic
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointFragment
import com.belrelia.sdk.ui.data.signin.facebook.FacebookLoginManager
import com.belrelia.sdk.ui.databinding.AxsAuthSigninFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.social.AppleDialog
import com.belrelia.sdk.ui.template.social.BlizzardDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SignInFragment : AuthEntryPointFragment<AxsAuthSigninFragmentBinding>() {

    /**
     * Scoped to this fragment, unlike authModel, which Koin's sharedViewModel scopes to the host
     * activity so its notifications outlive this screen.
     */
    override val model by viewModel<SignInViewModel>()
    private val authModel by sharedViewModel<SharedAuthViewModel>()
    /**
     * Also receives activity results in onActivityResult, so the Facebook login can finish after
     * leaving the app.
     */
    private val fbLoginManager by inject<FacebookLoginManager>()

    init {
        // Runs at construction, before any view exists, so the base class knows the layout and bar
        // visibility up front.
        configureFragment {
            setToolbarVisible(false)
            setBotBarVisible(false)
            setLayout(R.layout.axs_auth_signin_fragment)
        }
    }

    override fun bind(view: View) = AxsAuthSigninFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.axsSignInSdkVersion.text = context?.getString(R.string.axs_sign_in_sdk_version_format, AXSSDK.version)
        binding.axsSignInCloseBtn.setOnClickListener { onBackPressed() }
        binding.axsSignInResetPassword.setOnClickListener {
            navController.navigate(SignInFragmentDirections.actionAxsSignInToForgotPassword())
        }
        // Clears any shared banner before a new attempt, so a stale message does not sit beside
        // the new result.
        binding.axsSignInBtn.setOnClickListenerWithHaptic {
            model.signIn()
            authModel.clearNotification()
            it.hideKeyboard()
        }
        binding.axsSignInSignUp.setOnClickListener {
            navController.navigate(SignInFragmentDirections.actionAxsSignInToSignUp())
        }
        // Touching the content area hides the keyboard.
        binding.axsSignInContent.setOnTouchListener { v, _ ->
            v?.hideKeyboard().so(false)
        }

        // Email is trimmed before it reaches the model; a validation code of 1 shows the email
        // error text, and any other code shows no error.
        model.email.bind(
            viewLifecycleOwner,
            binding.axsSignInEmail,
            { it },
            { it.trim().toString() },
        ) {
            if (it == 1) getString(R.string.axs_sign_in_email_error) else null
        }

        model.password.bind(
            viewLifecycleOwner,
            binding.axsSignInPassword
        ) { null }

        model.inputForm.ready.observe(viewLifecycleOwner, { binding.axsSignInBtn.isEnabled = it })
        // The touch blocker stops input while a request runs, and the button turns invisible
        // rather than gone so the progress indicator replaces it without layout shift. A result is
        // processed only once loading has ended with non-null data.
        model.loader.observeLater(viewLifecycleOwner) { state ->
            binding.axsSignInTouchBlocker.makeVisibleOrGone(state.isLoading)
            binding.axsSignInProgress.makeVisibleOrInvisible(state.isLoading)
            binding.axsSignInBtn.makeVisibleOrInvisible(!state.isLoading)

            if (state.isLoading.not() && state.data != null) model.processAuthResult(state.data!!)
        }

        initNotifications()
        initThirdPartySignInProviders()
        initLogoUI()
    }

    private fun initNotifications() {
        // ResetPasswordSent and JustSignedOut give info banners, and only JustSignedOut hides
        // itself; Error gives a warning with the generic text. Any other value, null included,
        // hides the banner.
        authModel.notificationData.observe(viewLifecycleOwner, {
            val data = when (it) {
                SignIn.Notification.ResetPasswordSent -> NotificationData(
                    type = AXSBanner.Type.Info,
                    message = getString(R.string.axs_sign_in_notification_reset_password_email_sent),
                )
                SignIn.Notification.Error -> NotificationData(
                    type = AXSBanner.Type.Warning,
                    message = getString(R.string.axs_app_unknown_error_action_close),
                )
                SignIn.Notification.JustSignedOut -> NotificationData(
                    type = AXSBanner.Type.Info,
                    message = getString(R.string.axs_sign_in_notification_just_sing_out),
                    autoHide = true,
                )
                else -> null
            }

            if (data != null) showNotification(data) else binding.axsSignInBanner.hide()
        })
    }

    private fun initThirdPartySignInProviders() {
        // The button is hidden when the model reports no extra login ways, and the dialog is
        // offered only the options for which isLoginEnabled is true.
        binding.axsSignInMoreWays.makeVisibleOrGone(model.isMoreLoginWaysAvailable())
        binding.axsSignInMoreWays.setOnClickListener {
            val waysDialog = SignInWaysDialog()
            val args = SignInWaysDialog.getBundle(AXSSocialLoginOption.values().filter {
                model.isLoginEnabled(it)
            })
            waysDialog.arguments = args
            waysDialog.show(parentFragmentManager, "signin")
        }

        // The selection arrives under its own bundle key; the safe cast makes an absent or foreign
        // value fall into the empty branch.
        setFragmentResultListener("com.belrelia.sdk.auth.signin.more_ways") { _, bundle ->
            when (bundle.getSerializable("com.belrelia.sdk.auth.signin.more_ways.selected") as? AXSSocialLoginOption) {
                AXSSocialLoginOption.FACEBOOK -> {
                    // Facebook supplies a user id and no redirect URL, so its result takes the
                    // token-and-user-id branch of handleExternalSignInResult.
                    fbLoginManager.signIn(this) { loginResult ->
                        handleExternalSignInResult(
                            loginResult?.token,
                            null,
                            loginResult?.userId,
                            null,
                            model::signInWithFacebook
                        )
                    }
                }
                AXSSocialLoginOption.BLIZZARD -> {
                    BlizzardDialog().show(childFragmentManager) { _, result ->
                        handleExternalSignInResult(
                            result?.token,
                            result?.redirectUrl,
                            null,
                            result?.error,
                            model::signInWithBlizzard
                        )
                    }
                }
                AXSSocialLoginOption.APPLE -> {
                    AppleDialog().show(childFragmentManager) { _, result ->
                        handleExternalSignInResult(
                            result?.token,
                            result?.redirectUrl,
                            null,
                            result?.error,
                            model::signInWithApple
                        )
                    }
                }
                AXSSocialLoginOption.PLUS_ID -> {
                    // PLUS_ID needs token, signature and timestamp, so it skips the two-string
                    // handler; a null result is ignored.
                    PlusIdDialog().show(childFragmentManager) { _, result ->
                        result?.let { model.signInWithPlusId(it.token, it.signature, it.timestamp) }
                    }
                }
                else -> {
                    // Empty
                }
            }
        }
    }

    private fun initLogoUI() {
        // The label and the logo are exclusive: exactly one of them is shown.
        binding.axsSignInSdkLabel.makeVisibleOrGone(!model.isAxsLogoVisible())
        binding.axsSignInSdkLogo.makeVisibleOrGone(model.isAxsLogoVisible())
    }

    internal fun handleExternalSignInResult(
        token: String?,
        redirectUrl: String?,
        userId: String?,
        error: String?,
        authRequestProvider: (String, String) -> Unit
    ) {
        // The redirect URL is checked first. For example, Blizzard with token "t" and redirect "r"
        // calls the provider with ("t", "r"), and Facebook with token "t", no redirect and user id
        // "u" calls it with ("t", "u"). An empty token with an error shows a warning; with no
        // error, nothing happens.
        when {
            !token.isNullOrEmpty() && redirectUrl != null -> authRequestProvider.invoke(token, redirectUrl)
            !token.isNullOrEmpty() && !userId.isNullOrEmpty() -> authRequestProvider.invoke(token, userId)
            error != null -> showNotification(NotificationData(AXSBanner.Type.Warning, error))
            else -> {
                // Nothing
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from external login screens.
        model.reloadAccount()
    }

    override fun showAuthError(error: AXSSignInError?) {
        super.showAuthError(error)

        // The password is wiped on every error, whatever its kind.
        binding.axsSignInPassword.editText?.clearText()

        // Bad credentials are shown inline under the form, and a Distil block goes to its own
        // banner. Anything else, a null error included, gives a warning whose missing message
        // becomes the generic text in showNotification.
        when {
            error?.invalidCredentials == true -> {
                binding.axsSignInError.text = getString(R.string.axs_sign_in_credentials_error)
                binding.axsSignInError.makeVisible()
            }
            error?.distilBlocked == true -> {
                showDistilError(binding.axsSignInBanner)
            }
            else -> {
                showNotification(
                    NotificationData(
                        type = AXSBanner.Type.Warning,
                        message = error?.message,
                    )
                )
            }
        }
    }

    private fun showNotification(data: NotificationData) {
        // reset() clears the banner's earlier state before it is reused.
        val banner = binding.axsSignInBanner.reset()
            .message(data.type, data.message ?: getString(R.string.axs_app_unknown_error_action_close))

        when {
            // Banners that do not hide themselves get a close icon, which clears the shared
            // notification instead of just hiding this view.
            data.autoHide -> banner.autoHide()
            else -> banner.icon(R.drawable.axs_ic_toolbar_close) { authModel.clearNotification() }
        }

        banner.show()
    }

    override fun onBackPressed(): Boolean {
        view?.hideKeyboard()

        // When navigation up toward the sign-up destination is not handled, the whole auth flow
        // finishes and the back press still counts as consumed.
        val handled = navController.navigateUp(
            R.id.axs_sign_up_fragment,
            inclusive = false,
        )

        return when (handled) {
            true -> true
            else -> {
                finishAuthFlow()
                Unit.so(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook manager sees the result before super, so its sign-in callback can complete.
        fbLoginManager.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * autoHide defaults to false, which gives a banner that the user closes through its icon.
     */
    private data class NotificationData(
        val type: AXSBanner.Type,
        val message: String?,
        val autoHide: Boolean = false,
    )
}
