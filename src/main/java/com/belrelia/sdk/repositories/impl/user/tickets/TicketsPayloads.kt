/*
 * Internal Gson payloads for refunds, donations, e-ticket sharing and Flash ticket transfer and
 * recall. Refund and donation payloads always send order ids as a list, even for one order.
 */
package com.belrelia.sdk.repositories.impl.user.tickets

/** Request and response bodies of the refund, share, transfer and recall calls. */
internal data class RequestRefundPayload(val contextId: String?, val regionId: String, val orderIds: List<String>) {
    /**
     * Wraps one orderNumber in a single-item list, so "A1" is sent as orderIds ["A1"].
     */
    constructor(contextId: String?, regionId: String, orderNumber: String) : this(contextId, regionId, listOf(orderNumber))
}

internal data class RequestDonatePayload(
    val contextId: String?,
    val regionId: String,
    val orderIds: List<String>,
    val charityId: String
) {
    /**
     * Wraps one orderNumber in a list the same way and keeps the charityId.
     */
    constructor(contextId: String?, regionId: String, orderNumber: String, charityId: String) :
        this(contextId, regionId, listOf(orderNumber), charityId)
}

internal data class RequestRefundResult(val success: Boolean)

internal data class RecipientData(val firstName: String, val lastName: String, val email: String)

internal data class FlashInfo(val memberId: String, val mobileId: String)

/**
 * ticketNumber and fulfillmentId may be null; ticketNames lists the tickets being shared.
 */
internal data class ShareETicketPayload(
    val user: String,
    val fulfillmentId: String?,
    val recipient: RecipientData,
    val eventCode: String,
    val orderNumber: String,
    val rawSystem: String,
    val ticketNumber: Long?,
    val ticketNames: List<String>
)

/**
 * Flash transfers name tickets by ticketIds and add the member and mobile ids in flashInfo.
 */
internal data class TransferFlashTicketPayload(
    val user: String,
    val fulfillmentId: String?,
    val recipient: RecipientData,
    val eventCode: String,
    val rawSystem: String,
    val ticketIds: List<String>,
    val flashInfo: FlashInfo
)

/**
 * A recall names its tickets by recallActionIds and carries no recipient.
 */
internal data class RecallFlashTicketPayload(
    val eventCode: String,
    val rawSystem: String,
    val recallActionIds: List<String>,
    val flashInfo: FlashInfo
)
