/*
 * Holds the same ids and region as AXSFlashUserInfo, with email and names in place of a token.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.models.AXSRegionData

data class AXSFlashUserProfileInfo(
    val memberId: Long,
    val mobileId: Long,
    val email: String,
    val region: AXSRegionData,
    val regionId: String,
    val firstName: String,
    val lastName: String
)
