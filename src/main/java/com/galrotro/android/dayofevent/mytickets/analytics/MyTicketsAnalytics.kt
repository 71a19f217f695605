package com.galrotro.android.dayofevent.mytickets.analytics

/**
 * What the tickets feed screen reports to the host's analytics.
 */
interface MyTicketsAnalytics
