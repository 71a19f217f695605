/*
 * Gson maps the JSON object's "Countries" array onto a list of AXSCountry.
 */
package com.belrelia.sdk.api.models.user.geography

import com.belrelia.sdk.models.AXSCountry
import com.google.gson.annotations.SerializedName

data class GetCountriesResponse(
    @SerializedName("Countries")
    val countries: List<AXSCountry>,
)
