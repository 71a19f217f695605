package com.galrotro.api.model.request

/** A discovery list's path under the API and the filters sent with it. */
class DiscoveryListRequest(
    @JvmField val path: String,
    @JvmField val queryMap: Map<String, Any>,
    @JvmField val taxonomyIds: Set<Long>?,
    @JvmField val genreIds: Set<Long>?,
    @JvmField val venueIds: Set<Long>?,
    @JvmField val performerIds: Set<Long>?,
    @JvmField val eventIds: Set<Long>?,
)
