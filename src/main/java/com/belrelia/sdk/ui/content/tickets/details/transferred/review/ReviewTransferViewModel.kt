/*
 * Narrows the order loaded by the parent view model to the tickets forwarded to one recipient
 * email, then exposes that recipient and whether the transfer is still pending. Those same
 * filtered tickets, together with the whole order, are sent to the recall use case when recall is
 * requested.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.review

import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.mobileid.RecallMobileIdTickets

internal class ReviewTransferViewModel(
	orderId: String,
	private val recipientEmail: String,
	findOrderById: FindOrderById,
	private val recallMobileIdTickets: RecallMobileIdTickets
) : TransferDetailsViewModel(orderId, findOrderById) {

	val loader = LoadableLiveData<Boolean>(null)

	/**
	 * A ticket matches only if its forwardedTo is non-null, because recipientEmail is a non-null
	 * String.
	 */
	override val tickets: List<AXSTicket> = order.tickets.filter { it.forwardedTo?.email == recipientEmail }

	/**
	 * first() throws if no ticket matched; the !! cannot fail, since every matched ticket has a
	 * forwardedTo.
	 */
	override val recipient: AXSTransferRecipient = tickets.first().forwardedTo!!

	/**
	 * Computed once at construction, from the first matched ticket only.
	 */
	val pending: Boolean = tickets.first().status == AXSTicket.Status.Forwarded

	fun recall() {
		loader.load(scope) {
			// Only this recipient's tickets are recalled, not every ticket in the order.
			val request = RecallMobileIdTickets.Request(tickets, order)
			// The recall succeeded when the use case returned data
			recallMobileIdTickets.invoke(request).data != null
		}
	}
}
