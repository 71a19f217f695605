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

/**
 * Builds an AXSTicket from an order-history ticket object. The root must be a JSON object.
 * Optional fields fall back to null or false, but a few keys are required.
 */
internal class TicketDeserializer : JsonDeserializer<AXSTicket> {

    companion object {
        /**
         * Number of decimal places kept for minAskPrice and maxAskPrice.
         */
        private const val PRICE_RANGE_PRECISION = 2
    }

    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicket {
        val json = root.asJsonObject

        // barcode, its statusId, section, number and name are required. If any of these keys is
        // missing, parsing throws instead of yielding null.
        val barcodeData = json["barcode"].asJsonObject
        // price prefers itemPrice and falls back to unitPriceNet only when itemPrice is absent.
        val itemPrice = json.optDouble("itemPrice")
        val unitPriceNet = json.optDouble("unitPriceNet")
        // Without a fulfillment object, deliveryDelayed, isFlashSeat and isETicket are false, and
        // fulfillmentId and deliveryMODType are null.
        val fulfillmentData = json.optJsonObject("fulfillment")

        // A missing id becomes an empty string. displaySeatLocator is true when absent and false
        // for any value but 1, while allowSeatLocatorTransfer is true only for 1.
        // rowPrintDescription falls back to printDescription. An empty externalColorCode becomes
        // null, and an empty offerListing object gives no listing. A refund object, when present,
        // must carry all four of its keys.
        return AXSTicket(
            id = if (json.has("id")) json["id"].asString else "",
            barcode = if (barcodeData.has("value")) barcodeData["value"]?.takeUnless { it.isJsonNull }?.asString else null,
            renderedTicketData = barcodeData.optJsonObject("mobileTicket")?.optString("renderedTicketData"),
            originalCustomerName = if (barcodeData.has("originalCustomerName")) barcodeData["originalCustomerName"]?.takeUnless { it.isJsonNull }?.asString else null,
            status = AXSTicket.Status.parse(barcodeData["statusId"].asInt),
            section = json["section"].asString,
            row = json.optString("row"),
            number = json["number"].asString,
            deliveryDelayed = fulfillmentData?.asJsonObject?.optBoolean("deliveryDelayed") ?: false,
            isFlashSeat = fulfillmentData?.asJsonObject?.optBoolean("isFlashSeat") ?: false,
            isETicket = fulfillmentData?.asJsonObject?.optBoolean("isETicket") ?: false,
            deliveryMODType = fulfillmentData?.optInt("deliveryMODType")?.let { AXSDeliveryMethodProcess.from(it) },
            name = json["name"].asString,
            fulfillmentId = fulfillmentData?.optString("fulfillmentId"),
            resaleAllowed = json.optJsonObject("resaleInformation")?.asJsonObject?.optBoolean("resaleAllowed") ?: false,
            transferAllowed = json.optJsonObject("transferInformation")?.asJsonObject?.optBoolean("transferAllowed") ?: false,
            forwardAllowed = json.optJsonObject("forwardInformation")?.asJsonObject?.optBoolean("forwardAllowed") ?: false,
            priceCodePrintDescription = json.optString("priceCodePrintDescription"),
            rowPrintDescription = json.optString("rowPrintDescription") ?: json.optString("printDescription"),
            sectionPrintDescription = json.optString("sectionPrintDescription"),
            priceLevelDescription = json.optString("priceLevelDescription"),
            seatNeighborhood = json.optString("seatNeighborhood"),
            isGA = json.optBoolean("isGA") ?: false,
            description = json.optString("description"),
            externalEntranceInfo = json.optString("externalEntranceInfo"),
            externalColorCode = json.optString("externalColorCode")?.takeIf { it.isNotEmpty() },
            externalSeatInfo1 = json.optString("externalSeatInfo1"),
            externalSeatInfo2 = json.optString("externalSeatInfo2"),
            flashBarcode = json.optString("flashBarcode"),
            lastScannedTime = AXSTime(json.optString("lastScannedDate")),
            barcodeIsValid = json.optBoolean("barcodeIsValid") ?: false,
            seatAttributes = json.optString("seatAttributes"),
            itemNumber = json.optLong("itemNumber"),
            seatId = json.optString("seatId"),
            primarySeatId = json.optString("primarySeatId"),
            minAskPriceRounded = json.optDouble("minAskPrice")?.round(PRICE_RANGE_PRECISION),
            maxAskPriceRounded = json.optDouble("maxAskPrice")?.round(PRICE_RANGE_PRECISION),
            listing = json
                .optJsonObject("offerListing")
                ?.takeIf { it.size() > 0 }
                ?.let { context.deserialize<AXSOfferListing>(it, AXSOfferListing::class.java) },
            transferRecipient = json
                .optJsonObject("forwardInformation")
                ?.let { context.deserialize<AXSTransferRecipient>(it, AXSTransferRecipient::class.java) },
            primaryOrderId = json.optString("primaryOrderId"),
            transferTime = AXSTime(json.optJsonObject("transferStartDateTime")?.optString("scalar")),
            listingStartTime = AXSTime(json.optJsonObject("listingStartDateTime")?.optString("scalar")),
            refund = json.optJsonObject("refund")?.let { refundObj ->
                AXSRefund(
                    statusId = refundObj["RefundStatusId"].asInt.let { AXSRefund.Status.parse(it) },
                    rawStatusId = refundObj["RefundStatusId"].asInt,
                    deadline = AXSTime(refundObj["RefundDeadlineDateUTC"].asJsonObject["scalar"].asString),
                    allowRefund = refundObj["AllowRefund"].asBoolean,
                    allowDonate = refundObj["AllowDonate"].asBoolean,
                )
            },
            price = itemPrice ?: unitPriceNet,
            displaySeatLocator = json.optInt("displaySeatLocator")?.equals(1) ?: true,
            allowSeatLocatorTransfer = json.optInt("allowSeatLocatorTransfer")?.equals(1) ?: false,
            hideSeatLocationUntil = json
                .optString("hideSeatLocationUntil")
                ?.let { AXSTime(it) },
        )
    }
}
