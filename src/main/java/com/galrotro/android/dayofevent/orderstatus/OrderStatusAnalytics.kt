package com.galrotro.android.dayofevent.orderstatus

/**
 * What the order status details dialog reports. The SDK binds a stand-in that sends nothing.
 */
interface OrderStatusAnalytics {
    fun onDetailsShown(eventId: String) {}
    fun onLinkClick(eventId: String, url: String) {}
}
