/*
 * Maps one ticket entry from order-history JSON into an AXSTicket. Most fields are read through
 * the nullable opt helpers, and a few are read through direct lookups that must succeed. The
 * nested offer-listing and forward-information objects are handed back to the Gson context, so
 * their shape depends on the deserializers registered for AXSOfferListing and
 * AXSTransferRecipient, such as the one beside this file.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.orderhistory

import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optDouble
import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optLong
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.core.utils.round
import com.belrelia.sdk.models.AXSDeliveryMethodProcess
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.models.AXSTransferRecipient
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class TicketDeserializer : JsonDeserializer<AXSTicket> {

    companion object {
        /**
         * Precision argument passed to round, used only for the minimum and maximum ask prices;
         * other prices, including itemPrice, are kept as parsed.
         */
        private const val PRICE_RANGE_PRECISION = 2
    }

    /**
     * Fields read by direct indexing with asString or asInt are required, and a missing one makes
     * the call fail rather than return a partial ticket: barcode, barcode.statusId, section,
     * number and name. When a refund object exists, RefundStatusId, AllowRefund, AllowDonate and
     * RefundDeadlineDateUTC.scalar are required in the same way.
     */
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicket {
        val json = root.asJsonObject

        // The barcode object is mandatory, while value and originalCustomerName inside it may be
        // absent or JSON null, and either case gives a null field.
        val barcodeData = json["barcode"].asJsonObject
        // Both prices are read up front so itemPrice can fall back to unitPriceNet: with no
        // itemPrice and unitPriceNet 12.5 the ticket's itemPrice is 12.5, and with both missing it
        // is null.
        val itemPrice = json.optDouble("itemPrice")
        val unitPriceNet = json.optDouble("unitPriceNet")
        // Optional fulfillment block; when it is absent the delay, Flash Seat and e-ticket flags
        // default to false, and deliveryMethodProcess and fulfillmentId stay null.
        val fulfillmentData = json.optJsonObject("fulfillment")

        // Defaults differ per field: displaySeatLocator is true when absent and otherwise true
        // only for 1, so 0 gives false, while allowSeatLocatorTransfer is false when absent. An
        // empty externalColorCode becomes null, rowPrintDescription falls back to
        // printDescription, and an empty offerListing object yields no listing. hideLocationUntil
        // is null when absent, whereas the other dates always wrap a possibly null string in
        // AXSTime. forwardInformation is read twice, once for forwardAllowed and once whole for
        // forwardedTo.
        return AXSTicket(
            id = if (json.has("id")) json["id"].asString else "",
            barcode = if (barcodeData.has("value")) barcodeData["value"]?.takeUnless { it.isJsonNull }?.asString else null,
            renderedBarcode = barcodeData.optJsonObject("mobileTicket")?.optString("renderedTicketData"),
            barcodeCustomerName = if (barcodeData.has("originalCustomerName")) barcodeData["originalCustomerName"]?.takeUnless { it.isJsonNull }?.asString else null,
            status = AXSTicket.Status.parse(barcodeData["statusId"].asInt),
            section = json["section"].asString,
            row = json.optString("row"),
            seat = json["number"].asString,
            isDeliveryDelayed = fulfillmentData?.asJsonObject?.optBoolean("deliveryDelayed") ?: false,
            isFlashSeat = fulfillmentData?.asJsonObject?.optBoolean("isFlashSeat") ?: false,
            isETicket = fulfillmentData?.asJsonObject?.optBoolean("isETicket") ?: false,
            deliveryMethodProcess = fulfillmentData?.optInt("deliveryMODType")?.let { AXSDeliveryMethodProcess.from(it) },
            name = json["name"].asString,
            fulfillmentId = fulfillmentData?.optString("fulfillmentId"),
            canSell = json.optJsonObject("resaleInformation")?.optBoolean("resaleAllowed") ?: false,
            canTransfer = json.optJsonObject("transferInformation")?.optBoolean("transferAllowed") ?: false,
            canForward = json.optJsonObject("forwardInformation")?.optBoolean("forwardAllowed") ?: false,
            priceCode = json.optString("priceCodePrintDescription"),
            rowPrintDescription = json.optString("rowPrintDescription") ?: json.optString("printDescription"),
            sectionPrintDescription = json.optString("sectionPrintDescription"),
            priceLevelDescription = json.optString("priceLevelDescription"),
            neighborhood = json.optString("seatNeighborhood"),
            isGA = json.optBoolean("isGA") ?: false,
            description = json.optString("description"),
            entranceInfo = json.optString("externalEntranceInfo"),
            entranceInfoColor = json.optString("externalColorCode")?.takeIf { it.isNotEmpty() },
            seatInfo = json.optString("externalSeatInfo1"),
            seatInfo2 = json.optString("externalSeatInfo2"),
            flashBarcode = json.optString("flashBarcode"),
            lastScannedDate = AXSTime(json.optString("lastScannedDate")),
            isBarcodeValid = json.optBoolean("barcodeIsValid") ?: false,
            seatAttributes = json.optString("seatAttributes"),
            number = json.optLong("itemNumber"),
            seatId = json.optString("seatId"),
            primarySeatId = json.optString("primarySeatId"),
            minPrice = json.optDouble("minAskPrice")?.round(PRICE_RANGE_PRECISION),
            maxPrice = json.optDouble("maxAskPrice")?.round(PRICE_RANGE_PRECISION),
            listing = json
                .optJsonObject("offerListing")
                ?.takeIf { it.size() > 0 }
                ?.let { context.deserialize<AXSOfferListing>(it, AXSOfferListing::class.java) },
            forwardedTo = json
                .optJsonObject("forwardInformation")
                ?.let { context.deserialize<AXSTransferRecipient>(it, AXSTransferRecipient::class.java) },
            primaryOrderId = json.optString("primaryOrderId"),
            transferStartDate = AXSTime(json.optJsonObject("transferStartDateTime")?.optString("scalar")),
            listingStartDate = AXSTime(json.optJsonObject("listingStartDateTime")?.optString("scalar")),
            refund = json.optJsonObject("refund")?.let { refundObj ->
                AXSRefund(
                    status = refundObj["RefundStatusId"].asInt.let { AXSRefund.Status.parse(it) },
                    statusId = refundObj["RefundStatusId"].asInt,
                    deadline = AXSTime(refundObj["RefundDeadlineDateUTC"].asJsonObject["scalar"].asString),
                    allowRefund = refundObj["AllowRefund"].asBoolean,
                    allowDonate = refundObj["AllowDonate"].asBoolean,
                )
            },
            itemPrice = itemPrice ?: unitPriceNet,
            displaySeatLocator = json.optInt("displaySeatLocator")?.equals(1) ?: true,
            canTransferSeatLocator = json.optInt("allowSeatLocatorTransfer")?.equals(1) ?: false,
            hideLocationUntil = json
                .optString("hideSeatLocationUntil")
                ?.let { AXSTime(it) },
        )
    }
}
