/*
 * Registers the authentication use cases, APIs and repositories in a Koin module. Types declared
 * with factory give a new instance on every lookup; those declared with single are built once, on
 * first lookup, and then shared. Constructor arguments come from get(), which resolves each one by
 * type from the same Koin graph when the definition runs. A missing binding therefore fails at
 * that lookup, not when the module is loaded. Many definitions delegate to a Definition object
 * that receives the scope and the caller's parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.token.RefreshTokenApi
import com.belrelia.sdk.repositories.impl.user.auth.AuthApi
import com.belrelia.sdk.repositories.impl.user.auth.PlusIdApi
import com.belrelia.sdk.repositories.token.AccessTokenRepository
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import com.belrelia.sdk.usecases.user.auth.ConfirmedPartnerSignIn
import com.belrelia.sdk.usecases.user.auth.FinishAuthProcess
import com.belrelia.sdk.usecases.user.auth.GetAccountValidationStatus
import com.belrelia.sdk.usecases.user.auth.IsUserMigrationRequired
import com.belrelia.sdk.usecases.user.auth.ObtainNewAccessToken
import com.belrelia.sdk.usecases.user.auth.ParseAccessToken
import com.belrelia.sdk.usecases.user.auth.ParseOAuth
import com.belrelia.sdk.usecases.user.auth.ProcessAuthResponseStatus
import com.belrelia.sdk.usecases.user.auth.RemoveRequirement
import com.belrelia.sdk.usecases.user.auth.SaveMarketingConsent
import com.belrelia.sdk.usecases.user.auth.SendMigrateEmail
import com.belrelia.sdk.usecases.user.auth.SendResetPasswordEmail
import com.belrelia.sdk.usecases.user.auth.SendVerificationEmail
import com.belrelia.sdk.usecases.user.auth.SetNewPassword
import com.belrelia.sdk.usecases.user.auth.SignIn
import com.belrelia.sdk.usecases.user.auth.SignUp
import com.belrelia.sdk.usecases.user.auth.UpdateAccountMigrationRequirement
import com.belrelia.sdk.usecases.user.auth.otp.RequestOtp
import com.belrelia.sdk.usecases.user.auth.otp.SubmitVerificationCode
import com.belrelia.sdk.usecases.user.auth.response.AddMfaRequirements
import com.belrelia.sdk.usecases.user.auth.response.ProcessAuthFailedStatus
import com.belrelia.sdk.usecases.user.auth.response.ProcessAuthMigrationRequiredStatus
import com.belrelia.sdk.usecases.user.auth.response.ProcessAuthSuccessStatus
import com.belrelia.sdk.usecases.user.auth.social.SignInWithApple
import com.belrelia.sdk.usecases.user.auth.social.SignInWithBlizzard
import com.belrelia.sdk.usecases.user.auth.social.SignInWithFacebook
import com.belrelia.sdk.usecases.user.auth.social.SignInWithSocial
import com.belrelia.sdk.usecases.user.auth.social.plusid.CheckPlusIdStatus
import com.belrelia.sdk.usecases.user.auth.social.plusid.FillPlusIdDetails
import com.belrelia.sdk.usecases.user.cookies.ClearCookie
import com.belrelia.sdk.usecases.user.cookies.SaveTokenToCookie
import com.belrelia.sdk.usecases.user.flash.DoesUserHaveFlashAccountInCurrentRegion
import com.belrelia.sdk.usecases.user.flash.LoadFlashAccounts
import com.belrelia.sdk.usecases.user.flash.UpdateProfileWithFlashUsers
import com.belrelia.sdk.usecases.user.profile.LoadUserProfile
import com.belrelia.sdk.usecases.user.profile.ParseProfileResponse
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile
import org.koin.dsl.module

/**
 * Sign-in, sign-up, OTP, social and partner sign-in and the token calls, built from the current Definition objects (core/modules/Auth.kt is another version of this module and stays out of the build).
 */
val authModule = module {
    // Directly built definitions pass one get() per constructor parameter, each resolved by its
    // declared type. If a constructor gains a parameter, a matching get() must be added here.
    factory<SendResetPasswordEmail> { SendResetPasswordEmail(get()) }
    // AuthFlow is a single, so its fifteen dependencies are resolved once, on first use. Any
    // factory-made objects among them are then held for the whole life of the Koin container
    // rather than rebuilt per lookup.
    single<AuthFlow> { AuthFlow(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The lambda hands its Scope (this) and its ParametersHolder (it) to AuthModuleDefinition3,
    // which must return a SendMigrateEmail. Every Definition line below follows the same pattern,
    // so their dependencies are chosen inside those objects, not here.
    factory<SendMigrateEmail> { AuthModuleDefinition3(this, it) }
    factory<ObtainNewAccessToken> { ObtainNewAccessTokenDefinition(this, it) }
    factory<SignIn> { SignInDefinition(this, it) }
    factory<ConfirmedPartnerSignIn> { ConfirmedPartnerSignInDefinition(this, it) }
    factory<SignUp> { SignUpDefinition(this, it) }
    factory<SignInWithFacebook> { SignInWithFacebookDefinition(this, it) }
    factory<SignInWithBlizzard> { SignInWithBlizzardDefinition(this, it) }
    factory<SignInWithApple> { SignInWithApple(get(), get()) }
    factory<SignInWithSocial> { SignInWithSocial(get()) }
    factory<IsUserMigrationRequired> { IsUserMigrationRequired(get()) }
    factory<SetNewPassword> { SetNewPassword(get()) }
    factory<SaveMarketingConsent> { SaveMarketingConsent(get()) }
    factory<SendVerificationEmail> { SendVerificationEmail(get()) }
    factory<GetAccountValidationStatus> { GetAccountValidationStatus(get()) }
    factory<UpdateAccountMigrationRequirement> { UpdateAccountMigrationRequirement(get(), get()) }
    // Built with no arguments, so nothing is resolved from Koin for it, yet each lookup still
    // yields a new instance.
    factory<RemoveRequirement> { RemoveRequirement() }
    factory<ProcessAuthResponseStatus> { ProcessAuthResponseStatus(get(), get(), get(), get(), get()) }
    factory<ProcessAuthSuccessStatus> { ProcessAuthSuccessStatus(get()) }
    factory<ProcessAuthMigrationRequiredStatus> { ProcessAuthMigrationRequiredStatus(get()) }
    factory<ProcessAuthFailedStatus> { ProcessAuthFailedStatus() }
    // The MFA, parsing, cookie, flash-account, profile, OTP and Plus ID steps are also factories
    // built through Definition objects, so callers get a new object each time they ask.
    factory<AddMfaRequirements> { AuthModuleDefinition23(this, it) }
    factory<ParseAccessToken> { AuthModuleDefinition24(this, it) }
    factory<ParseOAuth> { AuthModuleDefinition25(this, it) }
    factory<FinishAuthProcess> { AuthModuleDefinition26(this, it) }
    factory<SaveTokenToCookie> { AuthModuleDefinition27(this, it) }
    factory<ClearCookie> { AuthModuleDefinition28(this, it) }
    factory<LoadFlashAccounts> { AuthModuleDefinition29(this, it) }
    factory<DoesUserHaveFlashAccountInCurrentRegion> { AuthModuleDefinition30(this, it) }
    factory<UpdateProfileWithFlashUsers> { AuthModuleDefinition31(this, it) }
    factory<LoadUserProfile> { AuthModuleDefinition32(this, it) }
    factory<StoreUserProfile> { AuthModuleDefinition33(this, it) }
    factory<ParseProfileResponse> { AuthModuleDefinition34(this, it) }
    factory<RequestOtp> { AuthModuleDefinition35(this, it) }
    factory<SubmitVerificationCode> { AuthModuleDefinition36(this, it) }
    factory<CheckPlusIdStatus> { AuthModuleDefinition37(this, it) }
    factory<FillPlusIdDetails> { FillPlusIdDetailsDefinition(this, it) }
    // The APIs and repositories from here on are singles. Every use case above that needs AuthApi,
    // PlusIdApi, RefreshTokenApi, AuthRepository or AccessTokenRepository therefore shares one
    // instance, and any state those instances keep is common to all of them.
    single<AuthApi> { AuthApiDefinition(this, it) }
    single<PlusIdApi> { PlusIdApiDefinition(this, it) }
    single<RefreshTokenApi> { RefreshTokenApiDefinition(this, it) }
    single<AuthRepository> { AuthRepositoryDefinition(this, it) }
    single<AccessTokenRepository> { AccessTokenRepositoryDefinition(this, it) }
}
