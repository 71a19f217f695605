/*
 * Builds authorized HTTP requests for ticket actions: refunds, donation refunds, sharing an
 * e-ticket, and transferring or recalling Flash tickets. Each public method turns an order and its
 * tickets into a payload object. It then passes the payload to one of two private builders. These
 * set the URL, serialize the body, attach response and error parsing, and add the required
 * parameters and authorization. Share and transfer requests are also wrapped with the caller's OTP
 * cookie, and every request is returned to the caller rather than sent here.
 */
package com.belrelia.sdk.repositories.impl.user.tickets

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.token.AXSOtpError
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Keeps no state of its own beyond the delegate and Gson handed to the base class, so its request
 * builders are independent and can be called in any order.
 */
internal class TicketsApi(apiDelegate: AxsApiDelegate, gson: Gson) : AuthorizedApi(apiDelegate, gson) {

    /**
     * Worked example: a delegate transferTimeout of 30 gives a 30-second call limit, while 0 or -5
     * gives TIMEOUT_CHANGE_TICKET_STATUS, 60 seconds; the zero connect, write and read values mean
     * OkHttp applies no limit to those phases.
     */
    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Only the overall call is time-limited; a non-positive delegate timeout falls back to the default.
        return super.configureClient(builder)
                .connectTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .callTimeout(apiDelegate.transferTimeout.takeIf { it > 0 } ?: TIMEOUT_CHANGE_TICKET_STATUS, TimeUnit.SECONDS)
    }

    /**
     * Veritix orders send their single order number, while Flash orders send the distinct
     * primaryOrderId values of their tickets, so [A, A, null, B] becomes [A, B]; any other system
     * leaves the payload null and the request is built with no body.
     */
    fun requestRefund(order: AXSOrder, userId: String): AXSRequest<Boolean, AXSAuthorizationApiError> {
        val payload = when (order.system) {
            AXSOrder.System.Veritix -> {
                RequestRefundPayload(
                        order.contextId,
                        order.region.regionId,
                        order.orderNumber
                )
            }
            AXSOrder.System.Flash -> {
                RequestRefundPayload(
                        order.contextId,
                        order.region.regionId,
                        order.tickets.mapNotNull { it.primaryOrderId }.distinct()
                )
            }
            else -> null
        }

        return createRefundRequest(userId, payload)
    }

    /**
     * Mirrors requestRefund with the selected donation id added to the payload, and posts to the
     * same refund endpoint through createRefundRequest.
     */
    fun requestDonateRefund(selectedDonateId: String, order: AXSOrder, userId: String): AXSRequest<Boolean, AXSAuthorizationApiError> {
        val payload = when (order.system) {
            AXSOrder.System.Veritix -> {
                RequestDonatePayload(
                        order.contextId,
                        order.region.regionId,
                        order.orderNumber,
                        selectedDonateId
                )
            }
            AXSOrder.System.Flash -> {
                RequestDonatePayload(
                        order.contextId,
                        order.region.regionId,
                        order.tickets.mapNotNull { it.primaryOrderId }.distinct(),
                        selectedDonateId)
            }
            else -> null
        }

        return createRefundRequest(userId, payload)
    }

    /**
     * The response is read as RequestRefundResult and only its success flag is returned; failures
     * are parsed into AXSAuthorizationApiError using the HTTP code.
     */
    private fun createRefundRequest(userId: String, payload: Any?): AXSRequest<Boolean, AXSAuthorizationApiError> {
        return AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_REQUEST_REFUND, API_REFUND_VERSION, userId),
                method = AXSRequest.Method.POST,
                body = payload?.toJson(),
                dataReader = { stream ->
                    gson.fromJson<RequestRefundResult>(JsonReader(InputStreamReader(stream)), RequestRefundResult::class.java).success
                },
                errorReader = { input, code -> parseError<AXSAuthorizationApiError>(input, code) }
        ).addRequiredParameters()
                .addAuthorization()
    }
    /**
     * Shares exactly one ticket, so its name is wrapped in a single-element list; the reified
     * AXSOtpError type lets OTP failures be parsed into that class.
     */
    fun shareETickets(ticket: AXSTicket, order: AXSOrder, userId: String, recipientFirstName: String, recipientLastName: String, recipientEmail: String, otpCookie: String?): AXSRequest<Unit, AXSOtpError> {
        val fulfillmentId = ticket.fulfillmentId
        val recipient = RecipientData(recipientFirstName, recipientLastName, recipientEmail)

        val payload = ShareETicketPayload(
                user = userId,
                fulfillmentId = fulfillmentId,
                recipient = recipient,
                eventCode = order.eventCode,
                orderNumber = order.orderNumber,
                rawSystem = order.rawSystem,
                ticketNumber = ticket.number,
                ticketNames = listOf(ticket.name)
        )
        return changeTicketStatus<AXSOtpError>(order, userId, payload).protectWithOtp(otpCookie)
    }

    fun transferFlashTickets(tickets: List<AXSTicket>, order: AXSOrder, userId: String, recipient: AXSTransferRecipient, otpCookie: String?): AXSRequest<Unit, AXSOtpError> {
        // The !! checks throw NullPointerException before any request exists if the recipient
        // lacks a name or email, or the order lacks memberId or mobileId.
        val recipientData = with(recipient) { RecipientData(firstName!!, lastName!!, email!!) }
        val payload = TransferFlashTicketPayload(
                user = userId,
                fulfillmentId = recipient.message,
                recipient = recipientData,
                eventCode = order.eventCode,
                rawSystem = order.rawSystem,
                ticketIds = tickets.map { it.id },
                flashInfo = FlashInfo(order.memberId!!.toString(), order.mobileId!!.toString())
        )
        return changeTicketStatus<AXSOtpError>(order, userId, payload).protectWithOtp(otpCookie)
    }

    /**
     * Recall ids come from each ticket's forwardedTo transferActionId, with tickets never
     * forwarded dropped and duplicates removed; unlike a transfer, this request gets no OTP
     * protection.
     */
    fun recallFlashTickets(tickets: List<AXSTicket>, order: AXSOrder, userId: String): AXSRequest<Unit, AXSAuthorizationApiError> {
        val payload = RecallFlashTicketPayload(
                eventCode = order.eventCode,
                rawSystem = order.rawSystem,
                recallActionIds = tickets.mapNotNull { it.forwardedTo?.transferActionId }.distinct(),
                flashInfo = FlashInfo(order.memberId!!.toString(), order.mobileId!!.toString())
        )
        return changeTicketStatus(order, userId, payload)
    }

    fun getDonationsUrl() = ApiType.Web.buildUrl(ENDPOINT_DONATIONS)

    /**
     * Inline and reified so parseError receives the concrete error class at runtime. A space in
     * the order number becomes '+', so "AB 12" is sent as "AB+12". The region travels as a header,
     * and the response body is ignored, so success yields Unit.
     */
    private inline fun <reified Error : AXSAuthorizationApiError> changeTicketStatus(order: AXSOrder, userId: String, payload: Any): AXSRequest<Unit, Error> {
        val headers = hashMapOf<String, String>().apply {
            put(QUERY_REGION, order.region.regionId)
        }
        return AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_CHANGE_TICKETS_STATUS, API_VERSION, userId, order.orderNumber.replace(' ', '+')),
                method = AXSRequest.Method.POST,
                headers = headers,
                body = payload.toJson(),
                dataReader = { },
                errorReader = { input, code -> parseError<Error>(input, code) }
        ).addRequiredParameters()
                .addAuthorization()
    }

    companion object {
        private const val ENDPOINT_REQUEST_REFUND = "user/%s/veritix/requestRefund"
        private const val API_REFUND_VERSION = "v2"
        private const val ENDPOINT_CHANGE_TICKETS_STATUS = "users/%s/barcodes/%s/status"
        private const val API_VERSION = "v1"
        private const val ENDPOINT_DONATIONS = "mobile-donate-form?locale=en-US"
        /**
         * In seconds, used by configureClient when the delegate's transferTimeout is not positive.
         */
        private const val TIMEOUT_CHANGE_TICKET_STATUS = 60L
    }
}
