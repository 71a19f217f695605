/*
 * Checks how the order history deserializers, all registered on one Gson, turn a JSON answer into
 * an order with its tickets. Each test builds the answer from the order template, filling in the
 * system name, the livestream flag and seat objects made by seat, then reads the resulting
 * AXSOrder. The checks cover the FlashSeats order id, ids for seats without an id, repeated seats,
 * the context id of a VT order, the TBA text on livestreams, and VIP detection under a Turkish
 * default locale.
 */
package com.belrelia.sdk.api.deserializers

import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.EventDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.OrderDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.TicketDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.VenueDeserializer
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSVenue
import com.google.gson.GsonBuilder
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules by which order history answers become orders, events and tickets. */
class OrderParsingRulesTest {

    /**
     * OrderDeserializer is given a function that returns TBA, and the livestream test expects
     * exactly that text back in section, row and seat.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(AXSOrder::class.java, OrderDeserializer { "TBA" })
        .registerTypeAdapter(AXSEvent::class.java, EventDeserializer())
        .registerTypeAdapter(AXSVenue::class.java, VenueDeserializer())
        .registerTypeAdapter(AXSTicket::class.java, TicketDeserializer())
        .create()

    /**
     * Only system, livestreamEnabled and the seats array vary; memberId 42 and region 3 are what
     * the FlashSeats id check expects, and productId P1 is the prefix of composite ticket ids.
     */
    private fun order(system: String, livestream: Boolean, seats: String) = gson.fromJson("""
        {"system":"$system","uniqueOrderId":"O1","orderNumber":"N1","orderStateCode":"C","region":"3","currencyCode":"SEK",
         "flashSeats":{"memberId":42,"mobileId":7},
         "products":[{"productId":"P1","eventCode":"EC","startDate":{"timestamp":1900000000000,"timezone":"UTC"},
           "event":[{"title":{"eventTitleText":"Show"},"venue":{"title":"Hall"},"livestreamEnabled":$livestream}],
           "seats":[$seats]}]}
    """, AXSOrder::class.java)

    /**
     * A null id drops the id key entirely rather than writing an empty value; number also fills
     * name, so seat(null, "1") is named Seat 1.
     */
    private fun seat(id: String?, number: String) =
        """{${id?.let { "\"id\":\"$it\"," } ?: ""}"section":"S","row":"R","number":"$number","name":"Seat $number","barcode":{"statusId":1}}"""

    @Test
    fun flashOrderIdsJoinMemberAndRegionAndUnnamedSeatsGetCompositeIds() {
        // Three seats: one without an id, then two identical ones with id T2.
        val flash = order("FlashSeats", livestream = false, seats = listOf(seat(null, "1"), seat("T2", "2"), seat("T2", "2")).joinToString(","))
        assertEquals("O1-42:3", flash.uniqueOrderId)
        // The id-less seat gets productId:name, P1:Seat 1, and the two T2 seats yield a single
        // ticket.
        assertEquals(listOf("P1:Seat 1", "T2"), flash.tickets.map { it.id })

        // For system VT-123 the order id stays the plain O1, and contextId comes out as 123.
        val veritix = order("VT-123", livestream = false, seats = seat("T1", "1"))
        assertEquals("O1", veritix.uniqueOrderId)
        assertEquals("123", veritix.contextId)
    }

    @Test
    fun livestreamSeatsAreShownAsUnknown() {
        val ticket = order("FlashSeats", livestream = true, seats = seat("T1", "9")).tickets.single()
        assertEquals(listOf("TBA", "TBA", "TBA"), listOf(ticket.section, ticket.row, ticket.seat))
    }

    @Test
    fun vipPriceCodeCountsUnderATurkishLocale() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val seat = seat("T1", "1").replace("\"barcode\"", "\"priceCodePrintDescription\":\"CLUB VIP\",\"barcode\"")
            assertTrue(order("FlashSeats", livestream = false, seats = seat).tickets.single().isVip)
        } finally {
            Locale.setDefault(default)
        }
    }
}
