package com.galrotro.android.dayofevent.tracking

/** The kind of thing a user can track (follow). */
enum class EntityType { EVENT, VENUE, PERFORMER }

/** Something the user can track, as the tracking calls name it. */
data class TrackingItem(
    val id: Long,
    val type: EntityType,
    val shortName: String,
)
