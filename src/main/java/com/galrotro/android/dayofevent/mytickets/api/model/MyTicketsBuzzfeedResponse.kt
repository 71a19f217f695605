package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.api.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.api.model.BuzzfeedResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of the "my tickets" feed: its status, the url of the next page, and the feed itself, a
 * list of lists (upcoming events, incoming transfers, cards...).
 */
data class MyTicketsBuzzfeedResponse(
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("data") val data: MyTicketsBuzzfeedContentList? = null,
) : BuzzfeedResponse {
    data class Meta(
        @SerializedName("status") val status: Int? = null,
        @SerializedName("next") val next: String? = null,
    )

    override fun content(): List<BuzzfeedContent> = data?.data?.content.orEmpty().filterNotNull()
}

/** The page a feed load asks for. */
data class MyTicketsBuzzfeedInput(
    @SerializedName("url") val url: String,
)
