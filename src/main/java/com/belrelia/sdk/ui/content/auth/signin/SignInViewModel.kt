/*
 * Backs a sign-in screen with an email and password form, validates it, and sends password, social
 * or account-reload calls through one shared helper. That helper runs the chosen AuthFlow call in
 * the view model's scope and publishes the result to loader. The config decides which social
 * options and logo are shown. signIn must validate the form before reading isValid.
 */
package com.belrelia.sdk.ui.content.auth.signin

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.models.AXSSocialLoginOption
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointViewModel
import com.belrelia.sdk.ui.data.Constants
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.auth.AuthFlow

class SignInViewModel(
    override val authFlow: AuthFlow,
    getCurrentRegion: GetCurrentRegion,
    private val config: AXSSDK.Config,
) : AuthEntryPointViewModel(getCurrentRegion) {
    val loader: LoadableLiveData<AuthFlow.Result?>
    val inputForm: InputForm
    val email: InputForm.FormItem<String>
    val password: InputForm.FormItem<String>

    init {
        loader = LoadableLiveData(null)

        inputForm = InputForm()

        // Email must be non-empty and then match the email regex; a mismatch reports
        // INVALID_EMAIL_ERROR.
        email = inputForm.register("")
            .require { notEmpty() }
            .validateBy {
                regex(Constants.VALIDATION_EMAIL_REGEXP, INVALID_EMAIL_ERROR)
            }

        password = inputForm.register("")
            .require { notEmpty() }
    }

    fun isLoginEnabled(provider: AXSSocialLoginOption): Boolean = config.socialLoginOption.contains(provider)

    fun isAxsLogoVisible(): Boolean = config.axsLogoVisible
    /**
     * True when at least one enum option appears in the config list, so an empty list hides the
     * extra login ways.
     */
    fun isMoreLoginWaysAvailable(): Boolean =
        AXSSocialLoginOption.values().any { config.socialLoginOption.contains(it) }

    fun reloadAccount() {
        // Only an authenticated result is delivered to the loader
        runAuthCall {
            updateFlashAccountLinkedState()
                .takeIf { it.status == AuthFlow.Status.Authenticated }
        }
    }

    fun signIn() {
        inputForm.validate()

        // An invalid form stops here, before any call reaches the loader.
        if (!inputForm.isValid) return

        runAuthCall { signIn(email.value, password.value) }
    }

    fun signInWithFacebook(token: String, userId: String) =
        runAuthCall { signInWithFacebook(userId, token) }

    fun signInWithBlizzard(token: String, redirectUrl: String) =
        runAuthCall { signInWithBlizzard(token, redirectUrl) }

    fun signInWithApple(token: String, redirectUrl: String) =
        runAuthCall { signInWithApple(token, redirectUrl) }

    /**
     * The block runs with authFlow as its receiver, so callers name AuthFlow methods directly; a
     * null result is published as is.
     */
    private fun runAuthCall(block: suspend AuthFlow.() -> AuthFlow.Result?) {
        loader.load(scope, false) {
            with(authFlow) { block() }
        }
    }

    fun signInWithPlusId(token: String, signature: String, timestamp: String) {
        runAuthCall { checkPlusIdStatus(token, signature, timestamp) }
    }

    companion object {
        const val INVALID_EMAIL_ERROR = 1
    }
}
