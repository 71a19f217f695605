package com.belrelia.sdk.models

data class AXSCustomerInfo(
    val customerId: String,
    val region: AXSRegionData,
    val transferDisabledUntil: AXSTime?
)
