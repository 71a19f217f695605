/*
 * Gson deserializer that turns one order JSON object into an AXSOrder. It reads only the first
 * entry of "products" and the first entry of that product's "event" array, and hands event and
 * seat parsing to the Gson context. It then overrides the event's end date and categories, and for
 * non-Veritix systems also its title and start dates. Each seat becomes an AXSTicket with a
 * colon-joined full unique id and, when its own id is empty, a fallback id. Tickets are then
 * deduplicated by id, and for livestream events their seat location is replaced with a localized
 * unknown label.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.orderhistory

import com.belrelia.sdk.api.deserializers.R
import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optLong
import com.belrelia.sdk.core.api.optNumber
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.core.utils.TimeZoneMappings
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.TimeZone

/**
 * stringProvider turns a resource id from R into text and is called only for the livestream
 * placeholder label.
 */
class OrderDeserializer(
    private val stringProvider: (Int) -> String
) : JsonDeserializer<AXSOrder> {

    override fun deserialize(
        root: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AXSOrder {
        val jsonObject = root.asJsonObject
        val rawSystem = jsonObject.get("system").asString
        val system = AXSOrder.System.parse(rawSystem)
        val veritixGroupId = jsonObject.optString("veritixContextId")
        val uniqueOrderId = jsonObject.get("uniqueOrderId").asString
        // The "flashSeats" object is read twice, once for memberId and once for mobileId; each is
        // null when the object or its field is absent.
        val flashSeatsData = jsonObject.getAsJsonObject("flashSeats")?.let {
            FlashSeatsInfo(
                memberId = it.optLong("memberId"),
                mobileId = it.optLong("mobileId")
            )
        }?.memberId
        val flashMobileId = jsonObject.getAsJsonObject("flashSeats")?.let {
            FlashSeatsInfo(
                memberId = it.optLong("memberId"),
                mobileId = it.optLong("mobileId")
            )
        }?.mobileId
        val totalTicketPrice = jsonObject.optNumber("totalPrice")

        // Only the first product is used; an absent or empty "products" array makes this throw.
        val productElement = jsonObject.get("products").asJsonArray[0].asJsonObject
        val productId = productElement.optString("productId")
        val productEventId = productElement.optString("veritixEventId")
        val eventCode = productElement.get("eventCode").asString
        // Category codes that parse maps to null are dropped, and a missing array gives an empty
        // list.
        val flashEventCategories = productElement.optJsonArray("flashEventCategories")
            ?.mapNotNull { AXSEvent.FlashEventCategory.parse(it.asInt) } ?: arrayListOf()

        // A missing endDate or timestamp falls back to a default AXSTime().
        val orderEndDateUTC = productElement.optJsonObject("endDate")
            ?.optLong("timestamp")?.let { AXSTime(it) } ?: AXSTime()

        // This is a var because the non-Veritix branch below replaces it with a further copy.
        var event = context.deserialize<AXSEvent>(
            productElement.get("event").asJsonArray.get(0).asJsonObject,
            AXSEvent::class.java
        ).copy(
            endDate = orderEndDateUTC,
            flashEventCategories = flashEventCategories
        )

        if (system != AXSOrder.System.Veritix) {
            val startDateJson = productElement.optJsonObject("startDate")
            val startDateTimezone = startDateJson?.optString("timezone")?.let { tz ->
                when {
                    // Values longer than five characters are kept as full zone ids; shorter codes
                    // such as "EST" are looked up in TimeZoneMappings.
                    tz.length > 5 -> tz
                    else -> TimeZoneMappings.getTimeZoneIdentifier(tz)
                }
            } ?: event.startDate.timeZone

            val startDateUTC = startDateJson?.optLong("timestamp")?.let {
                AXSTime(it, "UTC")
            } ?: event.startDateUTC

            // Offset in milliseconds of the chosen zone at the start instant; a zone at UTC-5
            // gives -18000000, so startDate carries local wall-clock time. It is zero when there
            // is no date or zone, and also for an unknown id, because TimeZone.getTimeZone falls
            // back to GMT.
            val startDateTimeOffset = startDateUTC.date?.let { date ->
                startDateTimezone?.let { timeZone ->
                    TimeZone.getTimeZone(timeZone).getOffset(date.time).toLong()
                }
            } ?: 0L

            event = event.copy(
                title = productElement.optString("eventTitle") ?: event.title,
                startDate = startDateUTC.copy(timeZone = startDateTimezone).plus(startDateTimeOffset),
                startDateUTC = startDateUTC
            )
        }

        val ticketElements = productElement.get("seats").asJsonArray
        // Each raw JSON seat is paired with its parsed ticket so the id helpers can read seat
        // fields that the parsed ticket may not expose.
        var tickets = ticketElements.map {
            it.asJsonObject to context.deserialize<AXSTicket>(it, AXSTicket::class.java)
        }.map {
            processTicketId(it.first, it.second, productId ?: "", uniqueOrderId, eventCode)
        }.distinctBy {
            it.id
        }.map {
            if (event.livestreamEnabled) {
                updateTicketWithLivestreamData(it)
            } else {
                it
            }
        }

        val orderNumber = jsonObject.get("orderNumber").asString
        val orderStateCode = jsonObject.get("orderStateCode").asString
        val oderDateTime = AXSTime(jsonObject.optJsonObject("dateCreated")?.optString("scalar"))
        val regionId = jsonObject.get("region").asString
        val region = AXSRegionData.fromRegionId(regionId)
        val currencyCode = jsonObject.get("currencyCode").asString
        val eventConfigId = jsonObject.optString("eventConfigId")
        // Flash ids combine the order id, member id and region; "U1", member 7 and region "R" give
        // "U1-7:R", and a null member id is printed as "null".
        val orderId = if (system == AXSOrder.System.Flash) {
            "$uniqueOrderId-${flashSeatsData}:$regionId"
        } else {
            uniqueOrderId
        }
        // Wallet support is true only when "mobileWallets" lists "google".
        val isWalletEligible = productElement.optJsonArray("mobileWallets")?.any {
            it.asString == "google"
        } ?: false
        val refundJson = jsonObject.optJsonObject("refund")
        // Once a "refund" object is present, all of its fields are required; a missing key throws.
        val refund = refundJson?.let {
            val refundStatusId = it["RefundStatusId"].asInt
            AXSRefund(
                status = AXSRefund.Status.parse(refundStatusId),
                statusId = refundStatusId,
                deadline = AXSTime(
                    it["RefundDeadlineDateUTC"].asJsonObject["scalar"].asString
                ),
                allowRefund = it["AllowRefund"].asBoolean,
                allowDonate = it["AllowDonate"].asBoolean
            )
        }
        val fanClubMemberId = jsonObject.optString("FanClubMemberId")
        return AXSOrder(
            id = uniqueOrderId,
            uniqueOrderId = orderId,
            veritixContextId = veritixGroupId,
            system = system,
            rawSystem = rawSystem,
            orderNumber = orderNumber,
            orderStateCode = orderStateCode,
            region = region,
            regionId = regionId,
            memberId = flashSeatsData,
            mobileId = flashMobileId,
            currencyCode = currencyCode,
            tickets = tickets,
            orderDate = oderDateTime,
            eventCode = eventCode,
            event = event,
            eventConfigId = eventConfigId,
            refund = refund,
            totalPrice = totalTicketPrice,
            veritixEventId = productEventId,
            walletSupported = isWalletEligible,
            fanclubMembershipId = fanClubMemberId
        )
    }

    /**
     * Always sets fullUniqueId, and generates an id only when the parsed one is empty.
     */
    private fun processTicketId(
        json: JsonObject,
        ticket: AXSTicket,
        productId: String,
        uniqueOrderId: String,
        eventCode: String
    ): AXSTicket {
        val mutatedTicket = ticket.copy(
            fullUniqueId = updateTicketWithFullUniqueId(
                json = json,
                uniqueOrderId = uniqueOrderId,
                eventCode = eventCode
            )
        )
        return if (mutatedTicket.id.isEmpty()) {
            val newId = createTicketId(productId, json)
            mutatedTicket.copy(id = newId)
        } else {
            mutatedTicket
        }
    }

    private fun updateTicketWithLivestreamData(ticket: AXSTicket): AXSTicket {
        // The label is looked up again for each ticket; entranceInfo is cleared rather than
        // labelled.
        val unknownValue = stringProvider(R.string.axs_ticket_attribute_unknown)
        return ticket.copy(
            section = unknownValue,
            row = unknownValue,
            seat = unknownValue,
            entranceInfo = ""
        )
    }

    /**
     * Null or blank parts are skipped, including the "" passed when productId is null. For
     * example, productId "P", name "A" and itemNumber "3" with no seat ids give "P:A:3".
     */
    private fun createTicketId(productId: String, json: JsonObject): String {
        return listOf(
            productId,
            json.optString("name"),
            json.optString("itemNumber"),
            json.optString("primarySeatGroupId"),
            json.optString("primarySeatId"),
        ).filterNot { it.isNullOrBlank() }.joinToString(":")
    }

    private fun updateTicketWithFullUniqueId(
        json: JsonObject,
        uniqueOrderId: String,
        eventCode: String
    ): String {
        // Uses the same fields as createTicketId, but prefixed with the order id and event code
        // and followed by the seat's own "id".
        return listOf(
            uniqueOrderId,
            eventCode,
            json.optString("name"),
            json.optString("itemNumber"),
            json.optString("primarySeatGroupId"),
            json.optString("primarySeatId"),
            json.optString("id"),
        ).filterNot { it.isNullOrBlank() }.joinToString(":")
    }

    /**
     * Each instance built above is used for only one of its two fields.
     */
    private data class FlashSeatsInfo(
        val memberId: Long?,
        val mobileId: Long?
    )
}
