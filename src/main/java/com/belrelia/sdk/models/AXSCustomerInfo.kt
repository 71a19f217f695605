/*
 * A customer record holding its context id, its region and the time until which transfers are
 * disabled, if any.
 */
package com.belrelia.sdk.models

data class AXSCustomerInfo(
    val contextId: String?,
    val region: AXSRegionData,
    val transferDisabledUntil: AXSTime?
)
