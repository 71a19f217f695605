package com.galrotro.maps.model.listing

import com.galrotro.android.api.listings.model.DealQualityBucket

/** A map area's deal quality is a listing's deal quality. */
typealias MapDealQualityBucket = DealQualityBucket
