package com.galrotro.android.dayofevent.api.model.widgets

import com.google.gson.annotations.SerializedName

/**
 * The widgets shown beside an event's tickets.
 */
data class WidgetsResponse(
    @SerializedName("event_id") val eventId: String,
)
