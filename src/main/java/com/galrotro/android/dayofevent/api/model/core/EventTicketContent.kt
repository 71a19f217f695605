package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.galrotro.domain.common.model.LatLonLocation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * What the ticket screens show of an event, whether it comes from the event's tickets or from a
 * pointer to them in the my-tickets feed.
 */
interface EventTicketContent {
    val eventId: String
    val displayInfo: EventTicketDisplayInfoProvider?
    val schedule: Schedule?
    val venue: Venue?
}

interface EventTicketDisplayInfoProvider {
    val title: PrimarySecondary?
    val shortTitle: PrimarySecondary?
    val layout: EventTicketDisplayInfoLayout?
    val images: Images
    val colors: Colors
    val layoutStyles: LayoutStyles?
}

enum class EventTicketDisplayInfoLayout {
    @SerializedName("layered_image") LAYERED_IMAGE,
    @SerializedName("performer_image") PERFORMER_IMAGE,
    @SerializedName("two_logo") TWO_LOGO,
}

@Parcelize
data class EventTicketDisplayInfo(
    @SerializedName("title") override val title: PrimarySecondary? = null,
    @SerializedName("short_title") override val shortTitle: PrimarySecondary? = null,
    @SerializedName("layout") override val layout: EventTicketDisplayInfoLayout? = null,
    @SerializedName("images") override val images: Images = Images(),
    @SerializedName("colors") override val colors: Colors = Colors(),
    @SerializedName("layout_styles") override val layoutStyles: LayoutStyles? = null,
) : EventTicketDisplayInfoProvider, Parcelable

/**
 * A title in two parts, such as the two teams of a game or an act and its guests.
 */
@Parcelize
data class PrimarySecondary(
    @SerializedName("primary") val primary: String? = null,
    @SerializedName("secondary") val secondary: String? = null,
    @SerializedName("secondary_prefix") val secondaryPrefix: String? = null,
) : Parcelable {
    val secondaryWithPrefix: String?
        get() = secondary?.let { listOfNotNull(secondaryPrefix, it).joinToString(" ") }
}

/** The whole title on one line; empty when there is none. */
fun PrimarySecondary?.prettyPrimarySecondary(): String =
    listOfNotNull(this?.primary, this?.secondaryWithPrefix).filter { it.isNotBlank() }.joinToString(" ")

@JvmName("prettyTitle")
fun prettyPrimarySecondary(title: PrimarySecondary?): String = title.prettyPrimarySecondary()

@Parcelize
data class Images(
    @SerializedName("performer") val performerImage: String? = null,
    @SerializedName("flattened") val flattenedImage: String? = null,
    @SerializedName("layers") val layers: List<LayeredImage> = emptyList(),
    @SerializedName("compact") val compactImage: String? = null,
    @SerializedName("primary_logo") val primaryLogo: String? = null,
    @SerializedName("secondary_logo") val secondaryLogo: String? = null,
) : Parcelable

@Parcelize
data class LayeredImage(
    @SerializedName("url") val url: String? = null,
    @SerializedName("z_index") val zIndex: Float? = null,
) : Parcelable

@Parcelize
data class LayoutStyles(
    @SerializedName("layered_image") val layeredImage: LayeredImageStyle? = null,
) : Parcelable {
    @Parcelize
    data class LayeredImageStyle(
        @SerializedName("event_title_override") val eventTitleOverride: String? = null,
        @SerializedName("all_labels_opaque") val allLabelsOpaque: Boolean? = null,
    ) : Parcelable
}

/**
 * When the event starts, whether its date or time is still to be decided, and the window in
 * which the ticket screen turns the brightness up.
 */
@Parcelize
data class Schedule(
    @SerializedName("event_start_utc") val eventStartUtc: Date? = null,
    @SerializedName("event_date_tbd") val eventDateTbd: Boolean = false,
    @SerializedName("event_time_tbd") val eventTimeTbd: Boolean = false,
    @SerializedName("brightness_start_utc") val brightnessStartUtc: Date? = null,
    @SerializedName("brightness_end_utc") val brightnessEndUtc: Date? = null,
) : Parcelable

@Parcelize
data class Venue(
    @SerializedName("name") val name: String? = null,
    @SerializedName("coordinates") val coordinates: LatLonLocation? = null,
) : Parcelable
