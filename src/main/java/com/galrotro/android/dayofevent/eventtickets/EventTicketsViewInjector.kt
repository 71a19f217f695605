/*
 * Lets the three barcode views ask for their dependencies. Kotlin chooses the overload from the
 * argument's static type, so each view type gets its own method.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView

/**
 * Injects the event tickets barcode views.
 */
interface EventTicketsViewInjector {
    fun inject(eventTicketsBarcodeRectangleGateView: EventTicketsBarcodeRectangleGateView)
    fun inject(eventTicketsBarcodeRectangleView: EventTicketsBarcodeRectangleView)
    fun inject(eventTicketsBarcodeSquareView: EventTicketsBarcodeSquareView)
}
