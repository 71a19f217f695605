package com.belrelia.sdk.models.proximity

/** A geofenced area the device entered or left. */
data class AXSRegion(val id: String, val latitude: Double, val longitude: Double, val radius: Double)
