package com.belrelia.sdk.api.models.content.events

import com.google.gson.annotations.SerializedName

/**
 * AXSMetaInfo contains information of the events response
 * @param total total number of events
 */
data class AXSMetaInfo(
    @SerializedName("total")
    val total: Int
)
