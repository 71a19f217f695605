/*
 * Base fragment for auth steps that turns the step view model's auth results into navigation. Once
 * the view exists, it observes authResult for as long as the view lifecycle lasts. An in-progress
 * result opens the screen for its current requirement. An error goes to the overridable
 * showAuthError hook, and a completed authentication ends the flow through finishAuthFlow.
 * Subclasses supply the view model through getAuthStepViewModel.
 */
package com.belrelia.sdk.ui.content.auth.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.ui.AxsAuthDirections
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observeLater

abstract class AuthStepFragment<Binding : ViewBinding> : BaseAuthFragment<Binding>() {
    /**
     * Read once to subscribe to authResult and again in the OTP branch to fetch the phone number.
     */
    protected abstract fun getAuthStepViewModel(): AuthStepViewModel

    /**
     * By default errors are ignored, and subclasses override this to show them.
     */
    open fun showAuthError(error: AXSSignInError?) {
        /** do nothing, just implement if needed **/
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner rather than the fragment itself ties the subscription
        // to the view's lifetime, so observers do not pile up when the view is recreated.
        observeLater(getAuthStepViewModel().authResult, viewLifecycleOwner) { authResult ->
            when(authResult) {
                is AuthStepViewModel.AuthResult.InProgress -> {
                    // Each known requirement maps to one navigation action. Any other requirement
                    // falls to the empty else branch and leaves the fragment where it is.
                    when (authResult.currentRequirement) {
                        AXSAuthRequirement.MarketingConsent -> {
                            getNavController(this)
                                .navigate(AxsAuthDirections.actionAuthToGdpr())
                        }
                        AXSAuthRequirement.VerifyEmail -> {
                            getNavController(this)
                                .navigate(AxsAuthDirections.actionAuthToUnverifiedAccount())
                        }
                        AXSAuthRequirement.UpdatePassword -> {
                            getNavController(this)
                                .navigate(AxsAuthDirections.actionAuthToNewPassword())
                        }
                        // The OTP screen is the only destination that takes an argument: the phone
                        // number held in the view model's authFlow.
                        AXSAuthRequirement.Otp -> {
                            getNavController(this)
                                .navigate(
                                    AxsAuthDirections.actionAuthToOtp(
                                        getAuthStepViewModel().authFlow.phoneNumber
                                    )
                                )
                        }
                        AXSAuthRequirement.Migration -> {
                            getNavController(this)
                                .navigate(AxsAuthDirections.actionAuthToVerifyAccount())
                        }
                        AXSAuthRequirement.CorrectEmail -> {
                            getNavController(this)
                                .navigate(AxsAuthDirections.actionAuthToPartnerSignIn())
                        }
                        is AXSAuthRequirement.PlusIdUserDetails -> {
                            // This case uses an is check, so any instance of this requirement type
                            // routes here whatever its contents, while the cases above are matched
                            // by equality.
                            getNavController(this)
                                .navigate(AxsAuthDirections.actionAuthToPlusIdDetails())
                        }
                        else -> {/* do nothing */}
                    }
                }
                is AuthStepViewModel.AuthResult.Error -> {
                    showAuthError(authResult.error)
                }
                is AuthStepViewModel.AuthResult.Authenticated -> {
                    // Authentication is complete, so control passes to the base class to close the
                    // auth flow.
                    finishAuthFlow()
                }
                else -> {}
            }
        }
    }
}
