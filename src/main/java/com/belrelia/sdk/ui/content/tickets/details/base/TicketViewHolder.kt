/*
 * Binds one ticket row from an AXSTicket and its order. It goes section by section and shows or
 * hides each view by whether its data is present, then sets text or colour. For Flash orders,
 * refund text comes from the ticket's own refund, and for other orders from the order's refund.
 * Subclasses supply the binding and can hide seat location.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.ColorUtils
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.databinding.AxsTicketsBaseTicketDetailsItemBinding

internal abstract class TicketViewHolder(
    parent: ViewGroup,
    layout: Int,
    context: Context,
    private val order: AXSOrder,
    private val fanclubMemberIdEnabled: Boolean = false
) : SimpleViewHolder<AXSTicket>(layout, parent) {

    abstract val baseBinding: AxsTicketsBaseTicketDetailsItemBinding

    override fun bind(item: AXSTicket) {
        super.bind(item)

        baseBinding.axsTicketDetailsItemTicketDetail.fromTicket(item, seatLocationVisible(item))
        baseBinding.axsTicketDetailsItemTicketDetail.marqueeSection()
        
        // Get Price Code
        val hasPriceCode = !item.priceCode.isNullOrEmpty()
        baseBinding.axsTicketDetailsItemPriceCode.makeVisibleOrGone(hasPriceCode)
        // The VIP icon shows only next to a price code.
        baseBinding.axsTicketDetailsItemVipIcon.makeVisibleOrGone(hasPriceCode && item.isVip)
        baseBinding.axsTicketDetailsItemPriceCode.text = item.priceCode

        // Listed
        val isListed = item.status == AXSTicket.Status.Listed
        baseBinding.axsTicketDetailsItemListed.makeVisibleOrGone(isListed)
        // The separator sits between the listed tag and the price code, so it needs both.
        baseBinding.axsTicketDetailsItemListedSeparator.makeVisibleOrGone(isListed && hasPriceCode)

        // Get Neighborhood
        baseBinding.axsTicketDetailsItemNeighborghood.makeVisibleOrGone(!item.neighborhood.isNullOrEmpty())
        baseBinding.axsTicketDetailsItemNeighborghood.text = item.neighborhood

        // Get Seat information
        val seatDescription =
            (if (seatLocationVisible(item)) SeatDescriptionBuilder else null)?.buildSeatDescription(
                context, item, order
            ).orEmpty()
        // When seat location is hidden, the builder is skipped and orEmpty turns the null into an
        // empty string, which hides the view.
        baseBinding.axsTicketDetailsItemSeatDescription.makeVisibleOrGone(!seatDescription.isBlank())
        baseBinding.axsTicketDetailsItemSeatDescription.text = seatDescription

        // Get entrance info
        val entranceInfoBackgroundColor = runCatching { item.entranceInfoColor?.let { Color.parseColor(it) } }
            .getOrNull()
        // A missing colour string, or one that fails to parse (runCatching swallows the failure),
        // falls back to grey.
        val backgroundColor =
            entranceInfoBackgroundColor ?: ContextCompat.getColor(context, R.color.axs_grey_100)
        baseBinding.axsTicketDetailsItemEntranceInfoGroup.setBackgroundColor(backgroundColor)

        val hasEntranceInfo = !item.entranceInfo.isNullOrEmpty()
        // The group shows for text or for a valid colour alone; without text, the title and text
        // are made invisible rather than gone.
        baseBinding.axsTicketDetailsItemEntranceInfoGroup.makeVisibleOrGone(
            hasEntranceInfo || entranceInfoBackgroundColor != null
        )
        baseBinding.axsTicketDetailsItemEntranceInfoTitle.makeVisibleOrInvisible(hasEntranceInfo)
        baseBinding.axsTicketDetailsItemEntranceInfo.makeVisibleOrInvisible(hasEntranceInfo)
        baseBinding.axsTicketDetailsItemEntranceInfo.text = item.entranceInfo
        // Uses white text on a dark background and dark grey otherwise, so the text stays readable
        // on the parsed colour.
        val textColor = if (ColorUtils.isDark(backgroundColor)) R.color.axs_white else R.color.axs_grey_800
        baseBinding.axsTicketDetailsItemEntranceInfoTitle.setTextColor(
            ContextCompat.getColor(
                context, textColor
            )
        )
        baseBinding.axsTicketDetailsItemEntranceInfo.setTextColor(
            ContextCompat.getColor(
                context, textColor
            )
        )

        // Flash orders keep a refund on each ticket; every other system uses the order-level
        // refund for all rows.
        val refundStatus = when (order.system) {
            AXSOrder.System.Flash -> {
                getRefundStatus(item.refund)
            }
            else -> getRefundStatus(order.refund)
        }
        baseBinding.axsTicketDetailsItemRefund.makeVisibleOrGone(refundStatus != null)
        if (refundStatus != null) {
            baseBinding.axsTicketDetailsItemRefund.setText(refundStatus)
        }
        // Needs the constructor flag turned on and a non-blank id; blank ids count as absent.
        val fanclubId = if (fanclubMemberIdEnabled && !order.fanclubMembershipId.isNullOrBlank()) {
            order.fanclubMembershipId
        } else {
            null
        }
        baseBinding.axsTicketDetailsFanClubId.makeVisibleOrGone(fanclubId != null)
        if (fanclubId != null) {
            baseBinding.axsTicketDetailsFanClubId.text =
                context.getString(R.string.axs_ticket_detail_fanclub_membership, fanclubId)
        }
    }

    /**
     * Maps a refund status to a string resource, and all three donation states share one message.
     * A null refund or any other status returns null, which hides the refund view.
     */
    private fun getRefundStatus(refund: AXSRefund?): Int? {
        return when (refund?.status) {
            AXSRefund.Status.Requested, AXSRefund.Status.Pending -> R.string.axs_your_tickets_order_refund_pending
            AXSRefund.Status.Refunded -> R.string.axs_your_tickets_order_refund_approved
            AXSRefund.Status.Error -> R.string.axs_your_tickets_order_refund_problem
            AXSRefund.Status.DonationPending,
            AXSRefund.Status.DonationProcessed,
            AXSRefund.Status.DonationApproved -> R.string.axs_your_tickets_order_refund_donated
            else -> null
        }
    }

    /**
     * Subclass hook; returning false hides seat location in the detail view and drops the seat
     * description.
     */
    open fun seatLocationVisible(ticket: AXSTicket) = true
}
