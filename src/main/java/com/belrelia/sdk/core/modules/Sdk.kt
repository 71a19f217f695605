/*
 * Declares the Koin modules the SDK loads: sdkModule for its own configuration bindings and
 * sdkIntegration for the manager facades. Factory objects from this package and inline lambdas
 * both serve as single definitions, and each receives the scope and the definition parameters.
 * Each manager is built once, on first request, from use cases or other managers resolved through
 * that scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.content.artists.ArtistsManager
import com.belrelia.sdk.managers.content.events.EventsManager
import com.belrelia.sdk.managers.content.venues.VenuesManager
import com.belrelia.sdk.managers.identity.IdentityManager
import com.belrelia.sdk.managers.locales.LocalesManager
import com.belrelia.sdk.managers.search.SearchManager
import com.belrelia.sdk.managers.user.auth.AuthManager
import com.belrelia.sdk.managers.user.profile.UserProfileManager
import com.belrelia.sdk.managers.user.social.SocialNetworksManager
import com.belrelia.sdk.managers.user.tickets.TicketsManager
import com.belrelia.sdk.managers.user.tickets.etickets.ETicketsManager
import com.belrelia.sdk.managers.user.tickets.livestream.LivestreamTicketsManager
import com.belrelia.sdk.managers.user.tickets.mobileid.MobileIdManager
import com.belrelia.sdk.managers.user.tickets.selling.TicketsSellingManager
import com.belrelia.sdk.managers.user.tickets.upcoming.UpcomingEventsManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The SDK's own bindings from SdkModule: its Config, the AXSSDK object and the client config.
 */
val sdkModule: Module = module(moduleDeclaration = SdkModule)

// Manager-level bindings built on top of the use cases registered elsewhere.
val sdkIntegration: Module = module {
    // UserManagerFactory asks for AuthManager, UserProfileManager, TicketsManager and the bank and
    // flash managers; Koin resolves singles lazily, so declaring those later in this block does
    // not break it.
    single(definition = UserManagerFactory)
    single(definition = TicketsRefundManagerFactory)
    single(definition = UserBankAccountManagerFactory)
    single(definition = FlashUserManagerFactory)
    single(definition = BarcodeManagerFactory)
    single(definition = CovidManagerFactory)
    single(definition = CovidUIManagerFactory)
    single(definition = NotificationsManagerFactory)
    single(definition = GeoManagerFactory)
    single(definition = LocationManagerFactory)
    // The other manager facades that AXSSDK exposes
    single<IdentityManager> { IdentityManager(get(), get(), get(), get(), get(), get()) }
    // Each bare get() takes its type from the constructor parameter it fills by position, so the
    // number and order of calls must line up with that constructor.
    single<LocalesManager> { LocalesManager(get(), get(), get(), get(), get()) }
    single<SearchManager> { SearchManager(get(), get(), get(), get()) }
    single<ArtistsManager> { ArtistsManager(get(), get()) }
    single<EventsManager> { EventsManager(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<VenuesManager> { VenuesManager(get()) }
    single<UserProfileManager> { UserProfileManager(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<AuthManager> { AuthManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<TicketsManager> { TicketsManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<ETicketsManager> { ETicketsManager(get(), get(), get()) }
    single<SocialNetworksManager> { SocialNetworksManager(get(), get()) }
    // These four delegate to definition functions that take the scope as this and the
    // ParametersHolder as it, the same shape the factory objects implement.
    single<MobileIdManager> { MobileIdManagerDefinition(this, it) }
    single<TicketsSellingManager> { TicketsSellingManagerDefinition(this, it) }
    single<UpcomingEventsManager> { UpcomingEventsManagerDefinition(this, it) }
    single<LivestreamTicketsManager> { LivestreamTicketsManagerDefinition(this, it) }
}
