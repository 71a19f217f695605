package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfo
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The tickets a user holds for one event, in groups.
 */
@Parcelize
data class EventTicketsResponse(
    @SerializedName("event_id") override val eventId: String = "",
    @SerializedName("ticket_groups") val ticketGroups: TicketGroups? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("display_info") override val displayInfo: EventTicketDisplayInfo? = null,
    @SerializedName("schedule") override val schedule: Schedule = Schedule(),
    @SerializedName("venue") override val venue: Venue? = null,
) : EventTicketContent, Parcelable {
    @Parcelize
    data class TicketGroups(
        @SerializedName("header") val header: String? = null,
        @SerializedName("data") val data: List<EventTicketGroup>? = null,
    ) : Parcelable

    /**
     * cache is set when the response was read from the device rather than the server. A
     * refresh delay asks for the tickets again after that many milliseconds.
     */
    @Parcelize
    data class Meta(
        @SerializedName("cache") val cache: Boolean = false,
        @SerializedName("server_time") val serverTime: Long? = null,
        @SerializedName("refresh_count") val refreshCount: Long? = null,
        @SerializedName("refresh_delay") val refreshDelay: Long? = null,
    ) : Parcelable

    /** A helpful link of the event: where it leads and how it is labelled. */
    @Parcelize
    data class Action(
        @SerializedName("type") val type: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("url") val url: String? = null,
    ) : Parcelable
}
