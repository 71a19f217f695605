/*
 * Holds the state of a new-password form. Each assignment to password or repeatedPassword re-runs
 * the check against the five password requirements. The check publishes which requirements pass
 * and enables reset only when all of them pass. resetPassword then runs the UpdatePassword
 * requirement step of the auth flow inside the loader, which exposes the RequirementResult to
 * observers.
 */
package com.belrelia.sdk.ui.content.auth.newpassword

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.usecases.user.auth.AuthFlow

class NewPasswordViewModel(
    override val authFlow: AuthFlow,
) : AuthStepViewModel() {

    /**
     * Checking happens on every assignment, so passedRequirements and resetPasswordEnabled are
     * always current for the present pair of values.
     */
    var password: String = ""
        set(value) {
            field = value
            validate()
        }
    var repeatedPassword : String = ""
        set(value) {
            field = value
            validate()
        }

    val passedRequirements = AppLiveData<List<PasswordRequirement>>(emptyList())

    val resetPasswordEnabled: AppLiveData<Boolean> = AppLiveData(false)

    val loader = LoadableLiveData<AuthFlow.RequirementResult?>(null)

    fun resetPassword() {
        loader.load(scope) {
            updateRequirement(AXSAuthRequirement.UpdatePassword) { updatePassword(password) }
        }
    }

    private fun validate() {
        // filter keeps the list order, so passedRequirements lists matches in the order of
        // PASSWORD_REQUIREMENTS.
        val passed = PASSWORD_REQUIREMENTS.filter {
            it.validate(password, repeatedPassword)
        }
        passedRequirements.value = passed
        // Compares counts, so for example 4 of 5 passed keeps the button disabled.
        resetPasswordEnabled.value = passed.size == PASSWORD_REQUIREMENTS.size
    }

    companion object {
        private val PASSWORD_REQUIREMENTS = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length,
            PasswordRequirement.Match
        )
    }

}
