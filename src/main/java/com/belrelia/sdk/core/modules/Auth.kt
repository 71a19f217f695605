/*
 * Declares the Koin dependency-injection module for the authentication layer. It covers sign-in,
 * sign-up, social and partner sign-in, OTP, password and email actions, auth-response handling,
 * and profile and flash-account loading, along with the network API services and repositories
 * beneath them. Most use cases are registered as factories, so each request builds a fresh
 * instance. AuthFlow, the three API services and the two repositories are singletons shared by
 * every consumer. Every get() resolves its argument by the constructor parameter's type when the
 * definition is first requested, not when the module is loaded, so an unresolvable type fails only
 * on first use.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.network.ServiceGenerator
import com.belrelia.sdk.repositories.impl.token.AccessTokenRepositoryImpl
import com.belrelia.sdk.repositories.impl.token.RefreshTokenApi
import com.belrelia.sdk.repositories.impl.user.auth.AuthApi
import com.belrelia.sdk.repositories.impl.user.auth.AuthRepositoryImpl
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
 * The module must be loaded into the Koin application before any of these types is requested; no
 * definition here is created eagerly.
 */
val authModule = module {
    factory<SendResetPasswordEmail> {
        SendResetPasswordEmail(api = get())
    }
    // AuthFlow is a single, so all consumers share one instance. The factory-built use cases it
    // receives are created once, on its first resolution, and then live as long as it does.
    single<AuthFlow> {
        AuthFlow(
            getApi = get(),
            signIn = get(),
            getProfile = get(),
            storeUserProfile = get(),
            extractUserProfile = get(),
            saveTokenToCookies = get(),
            addTokenToWebviews = get(),
            obtainNewAccessToken = get(),
            obtainWebviewConfiguration = get(),
            loadFlashAccounts = get(),
            isMigrationRequired = get(),
            updateProfileWithFlashUsers = get(),
            doesUserHaveFlashAccountInCurrentRegion = get(),
            submitForceUpgradeEvent = get()
        )
    }
    factory<SendMigrateEmail> {
        SendMigrateEmail(api = get())
    }
    // Each ObtainNewAccessToken is a new object, but it wraps the same singleton RefreshTokenApi
    // defined below.
    factory<ObtainNewAccessToken> {
        ObtainNewAccessToken(refreshTokenApi = get(), tokenRepository = get())
    }
    // Resolving SignIn also builds the whole chain behind RequestOtp and
    // GetAccountValidationStatus, and does so anew on every request.
    factory<SignIn> {
        SignIn(
            api = get(),
            parseAccessToken = get(),
            repository = get(),
            checkAccountValidationStatus = get(),
            requestOtp = get()
        )
    }
    factory<ConfirmedPartnerSignIn> {
        ConfirmedPartnerSignIn(
            api = get(),
            parseAccessToken = get()
        )
    }
    factory<SignUp> {
        SignUp(api = get())
    }
    factory<SignInWithFacebook> {
        SignInWithFacebook(api = get())
    }
    factory<SignInWithBlizzard> {
        SignInWithBlizzard(api = get())
    }
    factory<SignInWithApple> {
        SignInWithApple(api = get())
    }
    // flow is resolved by type. If that parameter is AuthFlow, every SignInWithSocial shares the
    // singleton above even though SignInWithSocial itself is a factory.
    factory<SignInWithSocial> {
        SignInWithSocial(api = get(), flow = get())
    }
    // These classes take no dependencies, so each request simply constructs a new instance.
    factory<IsUserMigrationRequired> {
        IsUserMigrationRequired()
    }
    factory<SetNewPassword> {
        SetNewPassword(api = get())
    }
    factory<SaveMarketingConsent> {
        SaveMarketingConsent(api = get())
    }
    factory<SendVerificationEmail> {
        SendVerificationEmail(api = get())
    }
    factory<GetAccountValidationStatus> {
        GetAccountValidationStatus(
            getAuthStatus = get(),
            getAccountConfigurationStatus = get()
        )
    }
    factory<UpdateAccountMigrationRequirement> {
        UpdateAccountMigrationRequirement(get())
    }
    factory<RemoveRequirement> {
        RemoveRequirement()
    }
    // Each request builds fresh success, migration-required and failed processors, and each of
    // those resolves its own dependencies in turn.
    factory<ProcessAuthResponseStatus> {
        ProcessAuthResponseStatus(
            processAuthSuccessStatus = get(),
            processAuthMigrationRequiredStatus = get(),
            processAuthFailedStatus = get()
        )
    }
    factory<ProcessAuthSuccessStatus> {
        ProcessAuthSuccessStatus(get())
    }
    factory<ProcessAuthMigrationRequiredStatus> {
        // Positional get() calls take their types from the constructor's parameter order.
        // Reordering or retyping those parameters changes what is injected without any edit here.
        ProcessAuthMigrationRequiredStatus(get(), get(), get())
    }
    factory<ProcessAuthFailedStatus> {
        ProcessAuthFailedStatus(get(), get())
    }
    factory<AddMfaRequirements> {
        AddMfaRequirements(get(), get())
    }
    factory<ParseAccessToken> {
        ParseAccessToken()
    }
    factory<ParseOAuth> {
        ParseOAuth(get(), get(), get())
    }
    // This definition has nine positional dependencies. Adding or removing a constructor parameter
    // makes this call stop compiling until the list of get() calls matches again.
    factory<FinishAuthProcess> {
        FinishAuthProcess(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<SaveTokenToCookie> {
        SaveTokenToCookie(get())
    }
    factory<ClearCookie> {
        ClearCookie(get())
    }

    factory<LoadFlashAccounts> {
        LoadFlashAccounts(get())
    }
    factory<DoesUserHaveFlashAccountInCurrentRegion> {
        DoesUserHaveFlashAccountInCurrentRegion(get())
    }

    factory<UpdateProfileWithFlashUsers> {
        UpdateProfileWithFlashUsers(get())
    }

    // Both profile use cases take two positionally resolved dependencies, so the ordering rule
    // above applies to them as well.
    factory<LoadUserProfile> {
        LoadUserProfile(get(), get())
    }
    factory<StoreUserProfile> {
        StoreUserProfile(get(), get())
    }
    factory<ParseProfileResponse> {
        ParseProfileResponse(get())
    }
    // The OTP and Plus ID use cases each take one dependency resolved by its parameter type.
    factory<RequestOtp> {
        RequestOtp(get())
    }
    factory<SubmitVerificationCode> {
        SubmitVerificationCode(get())
    }
    factory<CheckPlusIdStatus> {
        CheckPlusIdStatus(get())
    }
    factory<FillPlusIdDetails> {
        FillPlusIdDetails(get())
    }

    // Each API service is built once through ServiceGenerator with the same true flag, so all
    // three are created with identical settings and reused for the life of the Koin application.
    single<AuthApi> {
        get<ServiceGenerator>().createService(AuthApi::class.java, true)
    }
    single<PlusIdApi> {
        get<ServiceGenerator>().createService(PlusIdApi::class.java, true)
    }
    single<RefreshTokenApi> {
        get<ServiceGenerator>().createService(
            RefreshTokenApi::class.java,
            true
        )
    }
    // AuthRepositoryImpl gets its token repository by type. If that parameter is
    // AccessTokenRepository, it receives the singleton defined below, and definition order does
    // not matter because resolution is lazy.
    single<AuthRepository> {
        AuthRepositoryImpl(api = get(), tokenRepository = get(), loginModel = get())
    }
    // Both repositories receive loginModel from the graph; whether they share one instance depends
    // on how loginModel is registered.
    single<AccessTokenRepository> {
        AccessTokenRepositoryImpl(api = get(), tokenApi = get(), loginModel = get())
    }
}
