/*
 * Adds sixteen view model definitions and one singleton definition to a Koin module. Because the
 * object is itself a (Module) -> Unit function, it can be passed or invoked wherever a module
 * configuration block is expected. Calling invoke only records definitions, so nothing is built
 * until a definition is first resolved, and the order of the lines does not constrain dependencies
 * between them.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.AuthViewModel
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.content.auth.newpassword.NewPasswordViewModel
import com.belrelia.sdk.ui.content.auth.otp.entry.OtpEntryViewModel
import com.belrelia.sdk.ui.content.auth.otp.gate.OtpGateViewModel
import com.belrelia.sdk.ui.content.auth.otp.phone.PhoneNumberViewModel
import com.belrelia.sdk.ui.content.auth.otp.verification.VerificationCodeViewModel
import com.belrelia.sdk.ui.content.auth.partner.PartnerSignInViewModel
import com.belrelia.sdk.ui.content.auth.plusid.PlusIdDetailsViewModel
import com.belrelia.sdk.ui.content.auth.signin.SignInViewModel
import com.belrelia.sdk.ui.content.auth.signin.password.ForgotPasswordViewModel
import com.belrelia.sdk.ui.content.auth.signup.SignUpViewModel
import com.belrelia.sdk.ui.content.auth.signup.gdpr.GDPRAgreementViewModel
import com.belrelia.sdk.ui.content.auth.unverified.UnverifiedEmailViewModel
import com.belrelia.sdk.ui.content.auth.unverified.entry.UnverifiedEmailEntryViewModel
import com.belrelia.sdk.ui.content.auth.verify.VerifyAccountViewModel
import com.belrelia.sdk.ui.data.signin.facebook.FacebookLoginManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object SDKUIAuthModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each viewModel definition is served through Android's ViewModel store, so a screen keeps
        // the same instance across configuration changes instead of getting a fresh one per
        // lookup.
        module.viewModel(definition = SharedAuthViewModelFactory)
        module.viewModel(definition = AuthViewModelDefinition)
        module.viewModel(definition = SignInViewModelDefinition)
        module.viewModel(definition = PlusIdDetailsViewModelDefinition)
        module.viewModel(definition = SignUpViewModelDefinition)
        module.viewModel(definition = ForgotPasswordViewModelDefinition)
        module.viewModel(definition = newPasswordViewModelDefinition)
        module.viewModel(definition = partnerSignInViewModelDefinition)
        module.viewModel(definition = gdpRAgreementViewModelDefinition)
        module.viewModel(definition = UnverifiedEmailEntryViewModelFactory)
        module.viewModel(definition = UnverifiedEmailViewModelDefinition)
        module.viewModel(definition = VerifyAccountViewModelDefinition)
        module.viewModel(definition = OtpEntryViewModelDefinition)
        module.viewModel(definition = OtpGateViewModelDefinition)
        module.viewModel(definition = PhoneNumberViewModelDefinition)
        module.viewModel(definition = VerificationCodeViewModelDefinition)

        // Unlike the view models above, single keeps one FacebookLoginManager for the whole Koin
        // container, so every screen resolving it shares its state.
        module.single(definition = FacebookLoginManagerDefinition)
    }
}
