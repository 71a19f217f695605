/*
 * Collects an email address in an input form, requires it to be non-empty and to match the email
 * pattern, and only then asks the reset-password use case to send a reset email. The call runs
 * through the loader within the view model's scope, and the loader holds the result.
 */
package com.belrelia.sdk.ui.content.auth.signin.password

import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.ui.data.Constants
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import com.belrelia.sdk.usecases.user.auth.SendResetPasswordEmail

class ForgotPasswordViewModel constructor(
    override val authFlow: AuthFlow,
    private val sendResetPasswordEmail: SendResetPasswordEmail,
) : AuthStepViewModel() {

    companion object {
        /**
         * Error code reported by the regex check when the email does not match the pattern.
         */
        const val INVALID_EMAIL_ERROR = 1
    }

    /**
     * Starts empty with null until the first reset request is loaded.
     */
    val loader = LoadableLiveData<UseCase.Result<SendResetPasswordEmail.Response>>(null)
    val inputForm = InputForm()

    val email = inputForm
        .register("")
        .require { notEmpty() }
        .validateBy { regex(Constants.VALIDATION_EMAIL_REGEXP, INVALID_EMAIL_ERROR) }

    fun resetPassword() {
        inputForm.validate()
        // validate() must run first so that isValid reflects the current email; invalid input
        // stops here without any request.
        if (!inputForm.isValid) return
        loader.load(scope) {
            sendResetPasswordEmail(SendResetPasswordEmail.Request(email.value))
        }
    }
}
