package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName

/**
 * The "my tickets" feed: its content and the url of the next page.
 */
data class MyTicketsBuzzfeedResponse(
    @SerializedName("content") val content: List<Map<String, Any?>> = emptyList(),
    @SerializedName("next_url") val nextUrl: String? = null,
)
