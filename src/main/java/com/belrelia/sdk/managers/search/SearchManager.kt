package com.belrelia.sdk.managers.search

import com.belrelia.sdk.usecases.search.SearchArtistsByTerm
import com.belrelia.sdk.usecases.search.SearchEventsByTerm
import com.belrelia.sdk.usecases.search.SearchSuggested
import com.belrelia.sdk.usecases.search.SearchVenuesByTerm

/**
 * Manages search-related use cases.
 *
 * @property searchSuggested gets a list of suggested search terms based on the provided text.
 * @property searchEventsByTerm gets a list of events matching the provided query parameter.
 * @property searchArtistsByTerm gets a list of attractions/artists matching the provided query parameter.
 * @property searchVenuesByTerm gets a list of venue information matching the provided query parameter.
 *
 * @constructor creates an instance of [SearchManager] with provided search-related use cases
 */
class SearchManager @JvmOverloads constructor(
    @JvmField val searchSuggested: SearchSuggested,
    @JvmField val searchEventsByTerm: SearchEventsByTerm,
    @JvmField val searchArtistsByTerm: SearchArtistsByTerm,
    @JvmField val searchVenuesByTerm: SearchVenuesByTerm
)
