package com.galrotro.android.dayofevent.eventtickets.transfer

import io.reactivex.Completable

/**
 * Takes back what the user started with tickets of an event: a transfer or a marketplace listing.
 */
interface EventTicketsTransferSellController {
    fun cancelTransfer(transferId: String): Completable
    fun closeListing(listingId: String): Completable
}
