/*
 * Registers the content feature with Koin: use-case factories, one shared API client each for
 * events, artists and venues, and repository singletons that wrap those clients. Use cases get
 * their repositories by type from the bindings at the bottom, and each repository gets its client
 * through an explicit `get<…Api>()`. Each client is built by `buildApi` with its own Gson
 * configurator, so every client carries its own set of type adapters. Koin resolves lazily at
 * `get()` time, so the order of declarations inside the module does not matter.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.content.artists.TicketingArtistDeserializer
import com.belrelia.sdk.api.deserializers.content.events.PromotionInfoDeserializer
import com.belrelia.sdk.api.deserializers.content.events.TicketingEventDeserializer
import com.belrelia.sdk.api.deserializers.content.events.TicketingHomeEventDeserializer
import com.belrelia.sdk.api.deserializers.content.events.TicketingInfoDeserializer
import com.belrelia.sdk.api.deserializers.content.venues.TicketingVenueDeserializer
import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingHomeEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.belrelia.sdk.repositories.content.artists.ArtistsRepository
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.repositories.content.venues.VenuesRepository
import com.belrelia.sdk.repositories.impl.content.artists.ArtistsApi
import com.belrelia.sdk.repositories.impl.content.artists.ArtistsApiRepository
import com.belrelia.sdk.repositories.impl.content.events.EventsApi
import com.belrelia.sdk.repositories.impl.content.events.EventsApiRepository
import com.belrelia.sdk.repositories.impl.content.venues.VenuesApi
import com.belrelia.sdk.repositories.impl.content.venues.VenuesApiRepository
import com.belrelia.sdk.usecases.content.artists.GetArtistById
import com.belrelia.sdk.usecases.content.artists.GetEventsForArtist
import com.belrelia.sdk.usecases.content.events.GetEventByCategories
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.content.events.GetEventsByDateRange
import com.belrelia.sdk.usecases.content.events.GetEventsForVenue
import com.belrelia.sdk.usecases.content.events.GetHomeEvents
import com.belrelia.sdk.usecases.content.events.rescheduled.GetFeaturedRescheduledEventsForCategory
import com.belrelia.sdk.usecases.content.events.rescheduled.GetRescheduledEventsCountForCategory
import com.belrelia.sdk.usecases.content.events.rescheduled.GetRescheduledEventsForCategory
import com.belrelia.sdk.usecases.content.venues.GetVenueById
import org.koin.dsl.module

val contentModule = module {

    // `factory` builds a new use-case instance on every injection; they hold no state of their own
    // beyond the shared repository singletons they receive.
    factory { GetEventById(repository = get()) }
    // `timeProvider` is not declared here, so another loaded module must provide it or creating
    // this use case fails at resolution time.
    factory { GetEventByCategories(repository = get(), timeProvider = get()) }
    // This is the only use case whose argument is passed by position; Koin still resolves it by
    // the parameter's declared type.
    factory { GetEventsForArtist(get()) }
    factory { GetEventsForVenue(repository = get()) }
    factory { GetArtistById(artistRepository = get()) }
    factory { GetVenueById(venuesRepository = get()) }
    factory { GetHomeEvents(repository = get()) }
    factory { GetEventsByDateRange(repository = get(), timeProvider = get()) }
    factory { GetFeaturedRescheduledEventsForCategory(repository = get()) }
    factory { GetRescheduledEventsForCategory(repository = get()) }
    factory { GetRescheduledEventsCountForCategory(repository = get()) }

    // `single` creates this client once, on first request, and shares it afterwards. The adapters
    // cover the venue, event, home-event, ticketing-info and promotion-info types, so nested
    // fields of those types also go through the custom deserializers.
    single {
        buildApi(
                creator = ::EventsApi,
                gsonConfigurator = {
                    registerTypeAdapter(
                            AXSTicketingVenue::class.java,
                            TicketingVenueDeserializer(),
                    )
                    registerTypeAdapter(
                            AXSTicketingEvent::class.java,
                            TicketingEventDeserializer(),
                    )
                    registerTypeAdapter(
                            AXSTicketingHomeEvent::class.java,
                            TicketingHomeEventDeserializer(),
                    )
                    registerTypeAdapter(
                            AXSTicketingEvent.TicketingInfo::class.java,
                            TicketingInfoDeserializer(),
                    )
                    registerTypeAdapter(
                            AXSTicketingEvent.PromotionInfo::class.java,
                            PromotionInfoDeserializer(),
                    )
                },
        )
    }

    // Adapters are registered per client, so the event-related deserializers from the events
    // client are registered again here. Changing how events parse means editing both blocks.
    single {
        buildApi(
                creator = ::ArtistsApi,
                gsonConfigurator = {
                    registerTypeAdapter(
                            AXSTicketingArtist::class.java,
                            TicketingArtistDeserializer(),
                    )
                    registerTypeAdapter(
                            AXSTicketingEvent::class.java,
                            TicketingEventDeserializer(),
                    )
                    registerTypeAdapter(
                            AXSTicketingEvent.TicketingInfo::class.java,
                            TicketingInfoDeserializer(),
                    )
                    registerTypeAdapter(
                            AXSTicketingEvent.PromotionInfo::class.java,
                            PromotionInfoDeserializer(),
                    )
                },
        )
    }

    // Only the venue deserializer is registered for this client; any other model type it returns
    // uses Gson's default mapping.
    single {
        buildApi(
                creator = ::VenuesApi,
                gsonConfigurator = {
                    registerTypeAdapter(
                            AXSTicketingVenue::class.java,
                            TicketingVenueDeserializer(),
                    )
                },
        )
    }

    single<EventsRepository> { EventsApiRepository(api = get<EventsApi>()) }

    single<ArtistsRepository> { ArtistsApiRepository(api = get<ArtistsApi>()) }

    single<VenuesRepository> { VenuesApiRepository(api = get<VenuesApi>()) }
}
