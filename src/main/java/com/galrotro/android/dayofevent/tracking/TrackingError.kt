/*
 * Describes a failed track or untrack request for an event, venue or performer and turns it into a
 * user-facing message. TrackingItemError copies id, type and name from a TrackingItem, while
 * TrackingIdError carries them directly with a nullable name. getGeneralTrackingErrorMessage
 * chooses a string resource by checking trackIntention first, then name, then type.
 */
package com.galrotro.android.dayofevent.tracking

import android.content.Context
import com.galrotro.java.tracker.TrackerAction

sealed class TrackingError {
    abstract val id: Long
    abstract val type: EntityType
    abstract val name: String?
    abstract val trackIntention: Boolean
    abstract val successAction: TrackerAction?

    data class TrackingItemError(
        val trackingItem: TrackingItem,
        override val trackIntention: Boolean,
        override val successAction: TrackerAction?
    ) : TrackingError() {
        // These values are computed once from trackingItem. Because they are declared in the body,
        // the data class leaves them out of equals, hashCode, toString and copy.
        override val type: EntityType = trackingItem.type
        override val name: String = trackingItem.shortName
        override val id: Long = trackingItem.id
    }

    /**
     * Used when only the id and type are known, and a null name sends the message to the
     * type-based fallbacks.
     */
    data class TrackingIdError(
        override val id: Long,
        override val type: EntityType,
        override val name: String?,
        override val trackIntention: Boolean,
        override val successAction: TrackerAction?
    ) : TrackingError()

    /**
     * trackIntention picks the track or untrack family, a non-null name wins over the type, and
     * any type other than EVENT or VENUE falls to the performer message. For example,
     * trackIntention false, a null name and type VENUE give sg_untrack_venue_error.
     */
    fun getGeneralTrackingErrorMessage(context: Context): String = when {
        trackIntention -> when {
            name != null -> context.getString(
                R.string.sg_track_error_with_name,
                name
            )
            type == EntityType.EVENT -> context.getString(
                R.string.sg_track_event_error
            )
            type == EntityType.VENUE -> context.getString(
                R.string.sg_track_venue_error
            )
            else -> context.getString(
                R.string.sg_track_performer_error
            )
        }
        else -> when {
            name != null -> context.getString(
                R.string.sg_untrack_error_with_name,
                name
            )
            type == EntityType.EVENT -> context.getString(
                R.string.sg_untrack_event_error
            )
            type == EntityType.VENUE -> context.getString(
                R.string.sg_untrack_venue_error
            )
            else -> context.getString(
                R.string.sg_untrack_performer_error
            )
        }
    }
}
