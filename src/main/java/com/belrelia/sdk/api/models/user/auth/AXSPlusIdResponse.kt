/*
 * Gson fills the user-details field from the JSON key additionalUserInformation rather than its
 * property name.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails
import com.google.gson.annotations.SerializedName

data class AXSPlusIdResponse(
    val userId: String?,
    val oauth: Oauth?,
    val prefectures: String = "",

    @SerializedName("additionalUserInformation")
    val userInfo: AXSPlusIdUserDetails?
)
