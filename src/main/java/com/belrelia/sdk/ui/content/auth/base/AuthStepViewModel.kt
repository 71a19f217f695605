/*
 * Base view model for auth steps that turns an AuthFlow result into an observable AuthResult.
 * Subclasses supply authFlow. processAuthResult maps its status, and when in progress reads the
 * flow's requirements list to choose the next step. updateRequirement runs a call on the same flow
 * and checks that list afterwards, so both rely on authFlow reflecting its state after each call.
 */
package com.belrelia.sdk.ui.content.auth.base

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import com.belrelia.sdk.usecases.user.auth.AuthFlow.RequirementResult
import com.belrelia.sdk.usecases.user.auth.AuthFlow.Result
import com.belrelia.sdk.usecases.user.auth.AuthFlow.Status

abstract class AuthStepViewModel : BaseViewModel() {

    companion object {
        // Order in which pending requirements are handled; lower index comes first
        private val REQUIREMENTS_PRIORITY: List<(AXSAuthRequirement) -> Boolean> = listOf(
            { requirement -> requirement == AXSAuthRequirement.VerifyEmail },
            { requirement -> requirement == AXSAuthRequirement.Otp },
            { requirement -> requirement == AXSAuthRequirement.Migration },
            { requirement -> requirement == AXSAuthRequirement.UpdatePassword },
            { requirement -> requirement == AXSAuthRequirement.MarketingConsent },
            { requirement -> requirement is AXSAuthRequirement.PlusIdUserDetails },
            { requirement -> requirement == AXSAuthRequirement.CorrectEmail },
        )
    }

    sealed class AuthResult {

        object Authenticated: AuthResult()

        data class InProgress(
            val currentRequirement: AXSAuthRequirement,
        ): AuthResult()

        data class Error(
            val error: AXSSignInError?
        ): AuthResult()
    }

    /**
     * Starts null, and is set back to null when the flow is in progress but lists no requirements.
     */
    val authResult = AppLiveData<AuthResult?>(null)

    abstract val authFlow: AuthFlow

    fun processAuthResult(result: Result) {
        authResult.value = when (result.status) {
            Status.Authenticated -> {
                AuthResult.Authenticated
            }

            Status.InProgress -> {
                processInProgressState()
            }

            Status.Error -> {
                AuthResult.Error(result.error)
            }
        }
    }

    // Picks the pending requirement with the lowest priority index; unlisted ones get -1
    private fun processInProgressState(): AuthResult.InProgress? {
        return authFlow.requirements.map {
            // Example: requirements CorrectEmail and Otp map to indices 6 and 1, so Otp is chosen.
            it to REQUIREMENTS_PRIORITY.indexOfFirst { struct -> struct(it) }
        }.minByOrNull { it.second }?.first
            ?.let {
                AuthResult.InProgress(it)
            }
    }

    // Runs the call and reports whether the requirement is no longer pending afterwards
    suspend fun updateRequirement(
        requirement: AXSAuthRequirement,
        call: suspend AuthFlow.() -> RequirementResult
    ): RequirementResult {
        // The call runs with authFlow as its receiver, so it can use any AuthFlow member directly.
        val raw = authFlow.call()
        // Only raw.result is kept; the second value is recomputed, so it is true only when the
        // requirement is absent from the list after the call.
        return RequirementResult(raw.result, !authFlow.requirements.contains(requirement))
    }
}
