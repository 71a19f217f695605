package com.galrotro.android.dayofevent.generic.content

/**
 * Where a generic content list is shown: a list opened from one of an event's widgets (the widget
 * named by its type), or the items of an order status header.
 */
sealed class GenericContentContext {
    data class Widgets(val widget: String, val eventId: String) : GenericContentContext()

    class OrderStatusHeader : GenericContentContext()
}
