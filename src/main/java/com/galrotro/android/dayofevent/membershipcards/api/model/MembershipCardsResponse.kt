package com.galrotro.android.dayofevent.membershipcards.api.model

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.google.gson.annotations.SerializedName

/**
 * A membership card and its barcode.
 */
data class MembershipCardsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("barcode") val barcode: EventTicket.Barcode? = null,
)
