/*
 * Drives an account-verification step: construction sends a migrate email right away, and
 * reloadAccount later refreshes the linked account state through authFlow.
 */
package com.belrelia.sdk.ui.content.auth.verify

import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow

class VerifyAccountViewModel(override val authFlow: AuthFlow) : AuthStepViewModel() {

    val loader = LoadableLiveData<AuthFlow.Result?>(null)
    val emailSendingState = LoadableLiveData<Boolean>(null)

    init {
        sendEmail()
    }

    fun sendEmail() {
        emailSendingState.load(scope) {
            // Any status other than Error counts as sent.
            authFlow.sendMigrateEmail().status != AuthFlow.Status.Error
        }
    }

    fun reloadAccount() {
        loader.load(scope) {
            val result = authFlow.updateFlashAccountLinkedState()
            // Only an Authenticated result is published; every other status publishes null, the
            // loader's starting value.
            return@load if (result.status == AuthFlow.Status.Authenticated) {
                result
            } else {
                null
            }
        }
    }
}
