/*
 * Holds one order with its event, region and tickets, and recomputes ticket counts and a context
 * id from those fields on every read; the nested System enum maps raw system strings and numeric
 * codes to a source system.
 */
package com.belrelia.sdk.models

data class AXSOrder (
    val id: String,
    val uniqueOrderId: String,
    val veritixContextId: String?,
    val system: System,
    val rawSystem: String,
    val orderNumber: String,
    val orderStateCode: String,
    val region: AXSRegionData,
    val regionId: String,
    val memberId: Long?,
    val mobileId: Long?,
    val currencyCode: String,
    val tickets: List<AXSTicket>,
    val orderDate: AXSTime,
    val eventCode: String,
    val event: AXSEvent,
    val eventConfigId: String?,
    val refund: AXSRefund?,
    val totalPrice: Number?,
    val veritixEventId: String?,
    val walletSupported: Boolean,
    val fanclubMembershipId: String? = null
) {

    companion object {
        private val AVAILABLE_TICKET_STATUSES = listOf(
            AXSTicket.Status.Unavailable,
            AXSTicket.Status.Available,
            AXSTicket.Status.Revoked,
            AXSTicket.Status.Redeemed,
            AXSTicket.Status.Shared,
            AXSTicket.Status.ShareReceived,
            AXSTicket.Status.Listed,
        )
    }

    /**
     * Counts only the filtered tickets, so it can be lower than tickets.size.
     */
    val totalTicketsCount get() = availableTickets.count()

    val availableTickets get() = tickets.filter { ticket ->
        AVAILABLE_TICKET_STATUSES.contains(ticket.status)
            || ticket.isDeliveryDelayed
    }

    /**
     * Flash uses veritixContextId; Veritix strips "VT-" from rawSystem, so "VT-42" gives "42";
     * Outbox gives null.
     */
    val contextId: String? get() = when(system) {
        System.Flash -> veritixContextId
        System.Veritix -> rawSystem.replace("VT-", "")
        else -> null
    }

    enum class System(val code: Int? = null) {

        Outbox(0), Veritix(1), Flash(2);

        companion object {

            /**
             * Only the exact "FlashSeats" maps to Flash; other strings starting with "VT-" are
             * Veritix; anything else, empty included, is Outbox.
             */
            fun parse(raw: String) = if (raw == "FlashSeats") Flash else {
                if (raw.startsWith("VT-")) Veritix else Outbox
            }

            /**
             * Returns null when no entry has this code.
             */
            fun fromCode(code: Int): System? {
                return values().find {
                    it.code == code
                }
            }
        }
    }

}
