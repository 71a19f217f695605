package com.galrotro.android.dayofevent.ticketsale

import android.content.Intent

/**
 * Screens outside the day-of-event flow that the ticket sale screen opens.
 */
interface TicketSaleRouter {
    fun paymentMethods(): Intent
}
