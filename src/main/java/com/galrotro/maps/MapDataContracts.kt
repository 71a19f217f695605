package com.galrotro.maps

import arrow.core.Option
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Observable
import io.reactivex.Single

/** The access code in force; None when there is none. */
interface AccessCodeProvider {
    fun accessCode(): Observable<Option<AppliedCode>>
}

/** An event's listings from the older listings endpoint. */
interface LegacyGalroTroApiListings {
    fun legacyListings(
        clientId: String,
        eventId: Long,
        queryParams: Map<String, String>,
        accessCode: String?,
    ): Single<LegacyListingsResponseMeta>
}

/** The venue map's geometry at the URL its config names. */
interface GalroTroApiMaps {
    fun mapByUrl(url: String): rx.Single<MapGeometryResponse>
}

/** An event's listings, venue config and map geometry: each fetched on request, with its state. */
interface LegacyMapDataController {
    fun refreshListings()
    fun legacyListings(): Observable<LegacyListingsResponseMeta>
    fun listingRequestState(): Observable<RequestState>
    fun requestVenueConfig()
    fun venueConfig(): Observable<VenueConfig>
    fun requestMapConfig()
    fun mapConfig(): Observable<MapConfig>
    fun mapConfigRequestState(): Observable<RequestState>
    fun requestMapGeometry()
    fun mapGeometry(): Observable<MapGeometryResponse>
    fun mapGeometryRequestState(): Observable<RequestState>
    fun refreshAllData()
    fun eventIdIfAvailable(): String?
}
