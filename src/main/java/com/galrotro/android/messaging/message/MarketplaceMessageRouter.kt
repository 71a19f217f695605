/*
 * Exposes four RxJava 1 streams, one for each marketplace message kind: listing created, updated
 * and closed, and marketplace sale.
 */
package com.galrotro.android.messaging.message

import rx.Observable

interface MarketplaceMessageRouter {

    fun observeListingCreates(): Observable<MessageListingCreated>

    fun observeListingUpdates(): Observable<MessageListingUpdated>

    fun observeListingCloses(): Observable<MessageListingClosed>

    fun observeMarketplaceSales(): Observable<MessageMarketplaceSale>
}
