package com.galrotro.android.dayofevent.ticketsale.listongalrotro.dagger

import com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics.ListOnGalroTroAnalytics

interface ListOnGalroTroInjector {
    val listOnGalroTroAnalytics: ListOnGalroTroAnalytics
}
