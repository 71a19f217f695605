/*
 * Holds what the membership card header shows: title, colours, images, barcode and member details.
 * Colours default to a dark background and white title text, and only title and barcodeEventId
 * have no default.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.graphics.Color
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * What [com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView] shows.
 */
data class MembershipCardHeaderUiModel(
    val title: Title,
    val backgroundColor: UiColor = UiColor.DEFAULT_BACKGROUND,
    val tintColor: UiColor = UiColor.DEFAULT_BACKGROUND,
    val backgroundImageUrl: String? = null,
    val logoUrl: String? = null,
    val barcode: EventTicket.Barcode? = null,
    val barcodeDisplayMode: EventTicketGroup.DisplayMode? = null,
    val barcodeEventId: String,
    val memberName: String? = null,
    val memberId: String = "",
    val showDivider: Boolean = false,
) {
    /**
     * The title text may be null; its colour defaults to white.
     */
    data class Title(val value: String?, val valueColor: UiColor = UiColor.DEFAULT_TEXT)

    /** A colour as the server writes it, e.g. "#1A1A1A". */
    data class UiColor(val value: String) {
        /**
         * Color.parseColor throws IllegalArgumentException for text it cannot parse; "#1A1A1A"
         * gives the opaque colour 0xFF1A1A1A.
         */
        fun toColorInt(): Int = Color.parseColor(value)

        companion object {
            val DEFAULT_BACKGROUND = UiColor("#1A1A1A")
            val DEFAULT_TEXT = UiColor("#FFFFFF")
        }
    }
}
