/*
 * Koin module that wires the user feature: profile, password, 1099-form, flash-account, Facebook
 * and sign-out use cases, plus the user API client and the repository behind them. Koin builds
 * each entry lazily on first request. Every get() is resolved by the type the constructor expects,
 * so the order of entries here does not matter. A single entry is created once and shared for the
 * container's lifetime, while a factory entry builds a new instance on each injection.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.api.deserializers.user.UserPreferenceResponseDeserializer
import com.belrelia.sdk.api.deserializers.user.UserProfileInfoSerializer
import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.api.models.user.UserPreferenceResponse
import com.belrelia.sdk.models.AXSCustomerInfo
import com.belrelia.sdk.repositories.impl.user.CustomerInfoDeserializer
import com.belrelia.sdk.repositories.impl.user.UserApi
import com.belrelia.sdk.repositories.impl.user.UserApiRepository
import com.belrelia.sdk.repositories.impl.user.UserAttributesParserImpl
import com.belrelia.sdk.repositories.impl.user.cookies.WebkitCookieProvider
import com.belrelia.sdk.repositories.user.UserAttributesParser
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.repositories.user.cookies.CookieProvider
import com.belrelia.sdk.usecases.user.auth.SignOut
import com.belrelia.sdk.usecases.user.flash.GenerateMobileIdUserQR
import com.belrelia.sdk.usecases.user.flash.GetDefaultFlashUser
import com.belrelia.sdk.usecases.user.flash.GetFlashUsersWithSalesBalances
import com.belrelia.sdk.usecases.user.flash.IsFlashAccountVerified
import com.belrelia.sdk.usecases.user.flash.ReloadFlashAccounts
import com.belrelia.sdk.usecases.user.profile.ChangePassword
import com.belrelia.sdk.usecases.user.profile.CreateNewPassword
import com.belrelia.sdk.usecases.user.profile.CreateUserProfileImage
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.GetCustomersInfo
import com.belrelia.sdk.usecases.user.profile.GetRecentTransferredContactList
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized
import com.belrelia.sdk.usecases.user.profile.ReloadCustomersInfo
import com.belrelia.sdk.usecases.user.profile.ReloadUserProfile
import com.belrelia.sdk.usecases.user.profile.SaveUserProfile
import com.belrelia.sdk.usecases.user.profile.form1099.Get1099Status
import com.belrelia.sdk.usecases.user.profile.form1099.GetStored1099FormData
import com.belrelia.sdk.usecases.user.profile.form1099.Is1099FormApplicableForRegion
import com.belrelia.sdk.usecases.user.profile.form1099.Is1099FormRequired
import com.belrelia.sdk.usecases.user.profile.form1099.Mark1099TooltipAsShown
import com.belrelia.sdk.usecases.user.social.facebook.ConnectFacebook
import com.belrelia.sdk.usecases.user.social.facebook.DisconnectFacebook
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Its entries become resolvable only after this module is passed to the Koin application at
 * startup.
 */
val userModule = module {

    // These use cases are singles, so every consumer receives the same instance and any state it
    // holds.
    single { IsUserAuthorized(get()) }

    single { GetCurrentUserProfile(get()) }

    single { Get1099Status(get(), get(), get(), get()) }

    single { Is1099FormRequired(get(), get()) }

    single { GetStored1099FormData(get()) }

    // Takes no dependencies, so it can be resolved even before any other entry exists.
    single { Is1099FormApplicableForRegion() }

    single { Mark1099TooltipAsShown(get()) }

    single { ReloadUserProfile(get(), get(), get()) }

    // Factories from here on build a fresh object per injection, so no instance state is shared
    // between callers.
    factory { SaveUserProfile(get(), get(), get()) }

    // androidContext() only works when Koin was started with an Android context; without it,
    // resolving this entry fails.
    factory { CreateUserProfileImage(androidContext(), get()) }

    factory { ChangePassword(get(), get()) }

    factory { CreateNewPassword(get(), get()) }

    factory { GetRecentTransferredContactList(get(), get()) }

    factory { ReloadFlashAccounts(get(), get(), get(), get()) }

    factory { IsFlashAccountVerified(get(), get()) }

    factory { GetDefaultFlashUser(get()) }

    factory { GenerateMobileIdUserQR(get(), get(), get()) }

    factory { ConnectFacebook(get(), get()) }

    factory { DisconnectFacebook(get(), get()) }

    factory { GetFlashUsersWithSalesBalances(get()) }

    factory { GetCustomersInfo(get(), get()) }

    factory { ReloadCustomersInfo(get(), get(), get()) }

    factory { SignOut(get(), get()) }

    // The builder block attaches one custom adapter to each of three model classes, so those types
    // are converted by the given classes. The single scope means one API client is shared by every
    // consumer.
    single {
        buildApi(::UserApi) {
            registerTypeAdapter(
                UserPreferenceResponse::class.java,
                UserPreferenceResponseDeserializer()
            )
            registerTypeAdapter(
                ProfileUpdateInfo::class.java,
                UserProfileInfoSerializer()
            )
            registerTypeAdapter(
                AXSCustomerInfo::class.java,
                CustomerInfoDeserializer()
            )
        }
    }

    // Bound under the interface type, so anything asking for UserRepository gets this shared
    // UserApiRepository. Its two arguments are resolved by type.
    single<UserRepository> {
        UserApiRepository(
            get(),
            get()
        )
    }

    // Requests for CookieProvider get a new WebkitCookieProvider each time.
    factory<CookieProvider> {
        WebkitCookieProvider()
    }
    // Requests for UserAttributesParser get a new UserAttributesParserImpl each time.
    factory<UserAttributesParser> { UserAttributesParserImpl() }

}
