/*
 * Immutable value grouping two numeric ids, a token string, and region data with its string id.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.models.AXSRegionData

data class AXSFlashUserInfo(
    val memberId: Long,
    val mobileId: Long,
    val token: String,
    val region: AXSRegionData,
    val regionId: String
)
