package com.galrotro.android.sdk.sale

import com.galrotro.api.model.sales.Sale

/**
 * Shows the host that a listing sold.
 */
interface MarketplaceNotifier {
    fun publishMarketplaceSaleNotification(sale: Sale) = Unit
}

/**
 * The host's analytics for selling; the SDK reports nothing through it yet.
 */
interface SaleAnalytics
