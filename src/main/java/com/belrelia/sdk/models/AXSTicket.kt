/*
 * Models one ticket as an immutable record with a status enum mapped from integer codes, a VIP
 * flag derived from the price code, and a natural ordering for sorting seats. Status.parse turns a
 * raw code into a constant and falls back to Unknown, while compareTo checks section, row and seat
 * in turn so sorted tickets group by location.
 */
package com.belrelia.sdk.models

import java.util.Locale

data class AXSTicket(
    val id: String,
    val barcode: String?,
    val renderedBarcode: String?,
    val barcodeCustomerName: String?,
    val status: Status,
    val section: String,
    val row: String?,
    val seat: String,
    val isDeliveryDelayed: Boolean,
    val isFlashSeat: Boolean,
    val isETicket: Boolean,
    val name: String,
    val isGA: Boolean,
    val description: String?,
    val canSell: Boolean,
    val canTransfer: Boolean,
    val canForward: Boolean,
    val entranceInfo: String?,
    val entranceInfoColor: String?,
    val seatInfo: String?,
    val seatInfo2: String?,
    val flashBarcode: String?,
    val lastScannedDate: AXSTime,
    val isBarcodeValid: Boolean,
    val seatAttributes: String?,
    val priceCode: String?,
    val rowPrintDescription: String?,
    val sectionPrintDescription: String?,
    val priceLevelDescription: String? = null,
    val neighborhood: String?,
    val fulfillmentId: String?,
    val deliveryMethodProcess: AXSDeliveryMethodProcess?,
    val minPrice: Double?,
    val maxPrice: Double?,
    val number: Long?,
    val seatId: String?,
    val primarySeatId: String?,
    val forwardedTo: AXSTransferRecipient?,
    val listing: AXSOfferListing?,
    val primaryOrderId: String?,
    val transferStartDate: AXSTime,
    val listingStartDate: AXSTime,
    val refund: AXSRefund?,
    val itemPrice: Double?,
    val fullUniqueId: String? = null,
    val displaySeatLocator: Boolean = true,
    val canTransferSeatLocator: Boolean = true,
    val hideLocationUntil: AXSTime? = null
) : Comparable<AXSTicket> {

    // Codes are not contiguous, so values such as 5 to 11 match no constant and parse to Unknown.
    enum class Status(val code: Int) {
        Unknown(-1),
        Unavailable(0),
        Available(1),
        Shared(2),
        ShareReceived(3),
        Revoked(4),
        Forwarded(12),
        ForwardReceived(13),
        Redeemed(14),
        Listed(15);

        val isAvailable: Boolean
            get() = this == Available

        /**
         * Covers both sides of a share, the sending ticket and the received one.
         */
        val isShared: Boolean
            get() = this == Shared || this == ShareReceived

        companion object {
            /**
             * Scans every constant for a matching code; for example 13 gives ForwardReceived and 7
             * gives Unknown.
             */
            fun parse(statusCode: Int): Status =
                values().find { it.code == statusCode } ?: Unknown
        }
    }

    // Evaluated once at construction as a case-insensitive substring match, so "VipFloor" counts
    // and a null price code gives false.
    val isVip: Boolean = priceCode?.lowercase(Locale.ROOT)?.contains("vip") ?: false

    // Orders by section, then row (missing rows first), then seat (numerically when both seats are numbers).
    override fun compareTo(other: AXSTicket): Int {
        // String comparison, so section "10" sorts before "9".
        if (section != other.section) {
            return section.compareTo(other.section)
        }
        if (row == null && other.row != null) {
            return -1
        }
        if (row != null && other.row == null) {
            return 1
        }
        if (row != null && other.row != null && row != other.row) {
            return row.compareTo(other.row!!)
        }

        val seatAsInt = seat.toIntOrNull()
        val otherSeatAsInt = other.seat.toIntOrNull()
        // Seats 2 and 10 compare as numbers (2 first), but "10" against "2A" falls back to string
        // order, putting "10" first.
        return if (seatAsInt != null && otherSeatAsInt != null) {
            seatAsInt.compareTo(otherSeatAsInt)
        } else {
            seat.compareTo(other.seat)
        }
    }
}
