/*
 * Ticketing states of an event, keyed by integer code; parse maps any unlisted code, such as 0 or
 * 9, to Unknown.
 */
package com.belrelia.sdk.models

enum class AXSEventTicketingStatus(val code: Int) {
    Unknown(-1), OnSale(1), Cancelled(2), Postponed(3), Rescheduled(4), VenueChange(5),
    RescheduledAndVenueChange(6), Suspended(7), PostponedAllowSales(8);

    companion object {
        fun parse(code: Int): AXSEventTicketingStatus = values().find { it.code == code } ?: Unknown
    }
}
