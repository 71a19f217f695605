/*
 * Puts the two kinds of feed item that can be prefetched behind one sealed type, and each kind
 * decides whether to prefetch and which id to use. Ticket pointers always give their event id and
 * follow their own prefetch flag. Membership cards derive an id from their route link and are
 * prefetched whenever one is found.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import android.net.Uri
import com.galrotro.android.constants.Constants
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.domain.common.model.content.GenericContent

internal sealed class Prefetchable {
    abstract fun shouldPrefetch(): Boolean
    abstract fun prefetchId(): PrefetchId

    sealed class PrefetchId {
        data class Valid(val value: String) : PrefetchId()
        object Unknown : PrefetchId()
    }

    class EventTicketsPrefetchable(
        val pointer: MyTicketsBuzzfeedContentEventTicketsPointer,
    ) : Prefetchable() {
        override fun shouldPrefetch(): Boolean = pointer.data.prefetch
        override fun prefetchId() = PrefetchId.Valid(pointer.data.eventId)
    }

    class MembershipCardPrefetchable(
        val membershipCard: MyTicketsCard,
    ) : Prefetchable() {
        override fun shouldPrefetch(): Boolean = prefetchId() !is PrefetchId.Unknown

        override fun prefetchId(): PrefetchId {
            // Example: a Route action whose path has the membership-card authority and last
            // segment X yields Valid(X). A non-Route action, a missing path, another authority or
            // no path segment gives Unknown.
            val action = membershipCard.data.action as? GenericContent.Item.ItemAction.Action.Route
                ?: return PrefetchId.Unknown

            val path = action.meta?.path ?: return PrefetchId.Unknown
            val uri = Uri.parse(path)

            return if (uri.authority == Constants.GalroTroUris.MEMBERSHIP_CARD.authority) {
                uri.lastPathSegment?.let { PrefetchId.Valid(value = it) } ?: PrefetchId.Unknown
            } else {
                PrefetchId.Unknown
            }
        }
    }
}
