/*
 * One search history entry pairs a location with an id, and equality compares both.
 */
package com.belrelia.sdk.ui.base.data

import com.belrelia.sdk.models.AXSLocation

data class LocationSearchHistoryItem(
        val location: AXSLocation,
        val id: Long
)
