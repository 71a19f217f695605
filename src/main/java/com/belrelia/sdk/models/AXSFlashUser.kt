/*
 * A Flash member; regionId defaults to the region's own id, so region US gives "1" unless another
 * value is passed.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSFlashUser(
    val memberId: Long,
    val mobileId: Long,
    val region: AXSRegionData,
    val token: String = "",
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val regionId: String = region.regionId
) : Serializable
