package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

/**
 * What the tickets feed screen shows.
 */
sealed class MyTicketsViewModel {
    /** No user is signed in: the screen offers the sign-in. */
    object SignedOut : MyTicketsViewModel()

    /**
     * The feed's lists, each a header and its items, while a load may be running or may have
     * failed; a failed load leaves the last feed shown.
     */
    data class Feed(
        val items: List<MyTicketsItem>,
        val loading: Boolean,
        val loadFailed: Boolean,
    ) : MyTicketsViewModel()

    companion object {
        /**
         * The lists of the feed's pages in order, each list that holds items as a header and
         * those items; the first event of a list is featured.
         */
        fun items(responses: List<MyTicketsBuzzfeedResponse>): List<MyTicketsItem> =
            responses.flatMap { it.content() }.filterIsInstance<MyTicketsBuzzfeedContentList>().flatMap { list ->
                val items = list.children().mapNotNull {
                    when (it) {
                        is MyTicketsBuzzfeedContentEventTicketsPointer -> MyTicketsItem.Event(it, featured = false)
                        is MyTicketsCard -> MyTicketsItem.Card(it)
                        is MyTicketsBuzzfeedContentTransferIncoming -> MyTicketsItem.TransferIncoming(it)
                        else -> null
                    }
                }
                val firstEvent = items.indexOfFirst { it is MyTicketsItem.Event }
                val shown = items.mapIndexed { index, item ->
                    if (index == firstEvent) (item as MyTicketsItem.Event).copy(featured = true) else item
                }
                if (shown.isEmpty()) emptyList() else listOf(MyTicketsItem.Header(list.type)) + shown
            }
    }
}

sealed class MyTicketsItem {
    data class Header(val listType: String?) : MyTicketsItem()
    data class Event(val pointer: MyTicketsBuzzfeedContentEventTicketsPointer, val featured: Boolean) : MyTicketsItem()
    data class Card(val card: MyTicketsCard) : MyTicketsItem()
    data class TransferIncoming(val transfer: MyTicketsBuzzfeedContentTransferIncoming) : MyTicketsItem()
}
