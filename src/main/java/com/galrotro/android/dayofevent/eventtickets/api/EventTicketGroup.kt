/*
 * Describes a ticket group as Gson reads it from JSON, and it is Parcelable. Each enum constant's
 * @SerializedName gives the lowercase string the JSON carries, so changing those strings breaks
 * parsing, while renaming a constant does not. Gson's enum adapter turns an unrecognised string
 * into null, which is why the enum-typed fields are nullable.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Tickets bought together, shown in one display mode.
 */
@Parcelize
data class EventTicketGroup(
    @SerializedName("id") val id: String,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("display_mode") val displayMode: DisplayMode? = null,
    @SerializedName("tickets") val tickets: List<EventTicket> = emptyList(),
    @SerializedName("actions") val actions: List<Action>? = null,
    @SerializedName("additional_notes") val additionalNotes: List<String>? = null,
) : Parcelable {
    /** A notice shown above the group's tickets; its icon type picks the icon. */
    @Parcelize
    data class Banner(@SerializedName("icon_type") val iconType: IconType? = null) : Parcelable {
        /**
         * Three icon choices are parsed from "warning", "info" and "none". "none" is a value of
         * its own, separate from a missing icon_type, which leaves iconType null.
         */
        enum class IconType {
            @SerializedName("warning") WARNING,
            @SerializedName("info") INFO,
            @SerializedName("none") NONE,
        }
    }

    /**
     * Names the six ways a group can be rendered. A display_mode the app does not know becomes
     * null, so code that switches on it needs a null branch.
     */
    enum class DisplayMode {
        @SerializedName("barcode_square") BARCODE_SQUARE,
        @SerializedName("barcode_rectangle") BARCODE_RECTANGLE,
        @SerializedName("screenshot") SCREENSHOT,
        @SerializedName("pdf") PDF,
        @SerializedName("passes") PASSES,
        @SerializedName("placeholder") PLACEHOLDER,
    }

    /**
     * An action the user can take on a group. An unrecognised type string leaves type null.
     */
    @Parcelize
    data class Action(@SerializedName("type") val type: Type? = null) : Parcelable {
        enum class Type {
            @SerializedName("sell") SELL,
            @SerializedName("send") SEND,
        }
    }
}
