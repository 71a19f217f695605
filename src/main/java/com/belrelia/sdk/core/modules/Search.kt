/*
 * Wires search into Koin dependency injection. Use cases call SearchRepository, which is backed by
 * one shared SearchApi built with custom deserializers for search results and ticketing models.
 * Koin resolves definitions lazily when requested, so their order in the block does not matter.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.content.artists.TicketingArtistDeserializer
import com.belrelia.sdk.api.deserializers.content.events.PromotionInfoDeserializer
import com.belrelia.sdk.api.deserializers.content.events.TicketingEventDeserializer
import com.belrelia.sdk.api.deserializers.content.events.TicketingHomeEventDeserializer
import com.belrelia.sdk.api.deserializers.content.events.TicketingInfoDeserializer
import com.belrelia.sdk.api.deserializers.content.venues.TicketingVenueDeserializer
import com.belrelia.sdk.api.deserializers.search.SearchCategoryResultDeserializer
import com.belrelia.sdk.api.deserializers.search.SearchResultDeserializer
import com.belrelia.sdk.api.models.search.AXSSearchResult
import com.belrelia.sdk.api.models.search.SearchByCategoryResult
import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingHomeEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.belrelia.sdk.repositories.impl.search.SearchApi
import com.belrelia.sdk.repositories.impl.search.SearchApiRepository
import com.belrelia.sdk.repositories.search.SearchRepository
import com.belrelia.sdk.usecases.search.SearchArtistsByTerm
import com.belrelia.sdk.usecases.search.SearchByTerm
import com.belrelia.sdk.usecases.search.SearchEventsByTerm
import com.belrelia.sdk.usecases.search.SearchSuggested
import com.belrelia.sdk.usecases.search.SearchVenuesByTerm
import org.koin.dsl.module

/**
 * Factories create a new use case on every request. The single definitions below create one
 * instance that all callers share.
 */
internal val searchModule = module {
    //region Search Use Cases
    factory { SearchByTerm(get<SearchRepository>()) }
    factory { SearchSuggested(get<SearchRepository>()) }
    // The events, artists and venues use cases each receive their own fresh SearchByTerm. They
    // reach the repository only through SearchByTerm.
    factory { SearchEventsByTerm(get<SearchByTerm>()) }
    factory { SearchArtistsByTerm(get<SearchByTerm>()) }
    factory { SearchVenuesByTerm(get<SearchByTerm>()) }
    //endregion

    single{ buildApi(::SearchApi) {
        // Each registerTypeAdapter call ties a model class to its deserializer on the builder
        // passed to buildApi. A result of that type is parsed with that deserializer.
        registerTypeAdapter(SearchByCategoryResult::class.java, SearchCategoryResultDeserializer())
        registerTypeAdapter(AXSTicketingVenue::class.java, TicketingVenueDeserializer())
        registerTypeAdapter(AXSTicketingArtist::class.java, TicketingArtistDeserializer())
        registerTypeAdapter(AXSTicketingEvent::class.java, TicketingEventDeserializer())
        registerTypeAdapter(AXSTicketingHomeEvent::class.java, TicketingHomeEventDeserializer())
        // TicketingInfo and PromotionInfo are nested in AXSTicketingEvent, but they are registered
        // as separate classes with their own deserializers.
        registerTypeAdapter(AXSTicketingEvent.TicketingInfo::class.java, TicketingInfoDeserializer())
        registerTypeAdapter(AXSTicketingEvent.PromotionInfo::class.java, PromotionInfoDeserializer())
        registerTypeAdapter(AXSSearchResult::class.java, SearchResultDeserializer())
    } }
    // The repository is bound as the SearchRepository interface, so the use cases'
    // get<SearchRepository>() resolves here. It wraps the single SearchApi.
    single<SearchRepository> { SearchApiRepository(get<SearchApi>()) }
}
