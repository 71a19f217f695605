package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a listing's seats are: by section alone, or by section and row. The plain names are for
 * display; the normalized ones match the venue map.
 */
sealed class SeatLocation : Parcelable {
    @Parcelize
    data class Section(
        val section: String,
        val normalizedSection: String,
        val unnormalizedSection: String,
    ) : SeatLocation()

    @Parcelize
    data class SectionAndRow(
        val section: String,
        val normalizedSection: String,
        val unnormalizedSection: String,
        val row: String,
        val normalizedRow: String,
        val unnormalizedRow: String,
    ) : SeatLocation()
}

/**
 * A listing's place on the venue map. The raw key reads `section` or `section:row`.
 */
@Parcelize
data class MapKey(val section: String, val row: String?) : Parcelable {
    companion object {
        fun fromRawString(raw: String?): MapKey? = raw?.split(':', limit = 2)?.let { MapKey(it[0], it.getOrNull(1)) }
    }
}

/** The view from a section, full size and as a thumbnail. */
@Parcelize
data class SeatViews(val fullSizeImageUrl: String?, val thumbnailImageUrl: String?) : Parcelable

@Parcelize
data class SeatDetail(val displayNote: String, val priority: Int) : Parcelable

@Parcelize
data class SeatInfo(val caption: String) : Parcelable

@Parcelize
data class ObstructedViewInfo(val caption: String?) : Parcelable

@Parcelize
data class AdaInfo(val subtypes: List<String>, val details: String?) : Parcelable

/** The mark shown on verified primary listings. */
@Parcelize
data class ListingMark(val url: String) : Parcelable

@Parcelize
data class ListingWarning(val code: String, val message: String) : Parcelable {
    companion object {
        fun fromApiCode(code: String, message: String) = ListingWarning(code, message)
    }
}
