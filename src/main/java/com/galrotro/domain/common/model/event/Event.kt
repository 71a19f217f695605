package com.galrotro.domain.common.model.event

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * An event as the transfer and map screens show it.
 */
@Parcelize
data class Event(
    @JvmField val id: Long,
    val title: String,
    val datetimeLocal: Date?,
    val venue: Venue?,
) : Parcelable {
    @Parcelize
    data class Venue(
        val name: String?,
        val city: String?,
        val state: String?,
    ) : Parcelable
}
