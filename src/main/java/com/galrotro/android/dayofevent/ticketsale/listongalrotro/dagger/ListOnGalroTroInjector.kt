package com.galrotro.android.dayofevent.ticketsale.listongalrotro.dagger

import com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics.ListOnGalroTroAnalytics
import com.galrotro.android.sdk.sale.MarketplaceController

/**
 * What the list-on-marketplace sheet takes from the SDK's graph.
 */
interface ListOnGalroTroInjector {
    val marketplaceController: MarketplaceController
    val listOnGalroTroAnalytics: ListOnGalroTroAnalytics
}
