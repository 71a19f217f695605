package com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics

/**
 * Analytics of the list-on-marketplace sheet.
 */
interface ListOnGalroTroAnalytics
