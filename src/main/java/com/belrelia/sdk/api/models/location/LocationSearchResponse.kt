package com.belrelia.sdk.api.models.location

import com.belrelia.sdk.models.AXSLocation

/** The locations that match a search term. */
class LocationSearchResponse : ArrayList<AXSLocation>()
