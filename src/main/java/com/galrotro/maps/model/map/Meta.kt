package com.galrotro.maps.model.map

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.listing.MapDealQualityBucket

/** A map area (row, section, zone) with its listings and their deal quality. */
interface Meta {
    val center: MapPoint?
    val shape: List<List<MapPoint>>?
    val listings: List<Listing>
    val bucket: MapDealQualityBucket
}
