/*
 * Gson maps the JSON object's "States" array onto a list of AXSState.
 */
package com.belrelia.sdk.api.models.user.geography

import com.belrelia.sdk.models.AXSState
import com.google.gson.annotations.SerializedName

data class GetStatesResponse(
    @SerializedName("States")
    val states: List<AXSState>,
)
