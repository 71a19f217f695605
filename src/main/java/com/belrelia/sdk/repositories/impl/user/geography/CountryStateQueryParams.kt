/*
 * Nested params object of a geography request payload; under Gson, siteSkinId is written as "ss".
 */
package com.belrelia.sdk.repositories.impl.user.geography

import com.google.gson.annotations.SerializedName

data class CountryStateQueryParams(
    @SerializedName(value = "ss") val siteSkinId: Int,
    val clientId: Int,
    val axsAppId: String,
    val siteId: Int
)
