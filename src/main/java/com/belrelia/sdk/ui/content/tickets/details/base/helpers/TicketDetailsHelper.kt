/*
 * Builds the refund and ticketing-status parts of a ticket details screen for the order that a
 * SideActionHandler supplies. Each public method reads the current order through the handler and
 * asks the refund and help-URL use cases for data. It then either fills the given TextViews
 * directly or builds a styled message and hands it to an SdkMessageHandler banner through
 * showOrderStatusBanner. Use-case results are unwrapped with !!, so each use case is expected to
 * return data for the order.
 */
package com.belrelia.sdk.ui.content.tickets.details.base.helpers

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.widget.TextView

import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.content.tickets.details.base.SdkMessageHandler
import com.belrelia.sdk.ui.data.AXSTicketingStatusUtils
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.usecases.user.tickets.GetHelpUrlForOrder
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundDeadlineSupported

import java.util.Locale

/**
 * Helper class, that extracts and centralises common functionality for Ticket Details screens
 */
internal class TicketDetailsHelper constructor(
    internal val context: Context,
    private val getHelpUrlForOrder: GetHelpUrlForOrder,
    private val isRefundDeadlineSupported: IsRefundDeadlineSupported,
    private val getMostImportantRefund: GetMostImportantRefund,
    private val handler: SideActionHandler
) {
    
    /**
     * Reads through to the handler on every access instead of caching, so a handler that swaps its
     * order is seen by the next call.
     */
    private val order: AXSOrder
        get() = handler.order

    /**
     * Medium-style date formatter for the refund deadline text, created once per helper and reused
     * by every setupRefundUI call.
     */
    private val refundDateFormatter = Services.dateFormatter(
        dateStyle = DateFormatStyle.Medium
    )

    /**
     * Fills the deadline message and request button for the order's most important refund, and
     * wires the button to a confirmation dialog. When the use case reports no refund, neither view
     * is changed and no click listener is set.
     */
    fun setupRefundUI(messageView: TextView, submitRefundView: TextView, requestRefund: () -> Unit) {
        val refundInfo = getMostImportantRefund(GetMostImportantRefund.Request(order)).data!!
        refundInfo.refund?.apply {
            // Upper-casing uses Locale.ROOT so the casing of the formatted deadline does not
            // depend on the device locale's rules.
            val refundDeadlineFormatted = deadline.format(refundDateFormatter)?.uppercase(Locale.ROOT)
            // This region flag picks between the two wordings for both the button and the dialog;
            // it is read once at setup, so a later click still uses the value from setup time.
            val isRefundDeadlineSupported = isRefundDeadlineSupported(
                IsRefundDeadlineSupported.Request(order)
            ).data!!.isSupported
            
            messageView.text = context.getString(R.string.axs_ticket_detail_refund_deadline, refundDeadlineFormatted)
            submitRefundView.text = context.getString(
                if (isRefundDeadlineSupported) R.string.axs_ticket_detail_refund_request
                else R.string.axs_ticket_detail_refund_request_uk
            )
            submitRefundView.setOnClickListener {
                // The dialog cannot be dismissed by tapping outside or pressing back, so the user
                // must pick confirm or cancel; only confirm calls requestRefund.
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.axs_ticket_detail_refund_alert_msg_header))
                    .setMessage(
                        context.getString(
                            if (isRefundDeadlineSupported) R.string.axs_ticket_detail_refund_alert_msg
                            else R.string.axs_ticket_detail_refund_alert_msg_uk
                        )
                    )
                    .setCancelable(false)
                    .setPositiveButton(
                        context.getString(R.string.axs_ticket_detail_refund_alert_msg_confirmation)
                    ) { _, _ ->
                        requestRefund()
                    }
                    .setNegativeButton(
                        context.getString(R.string.axs_ticket_detail_refund_alert_msg_cancel)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Setup UI for refund requested or refund pending screen part
     * Can be used in [AXSOrder] and [AXSTicket] screens
     */
    fun showRefundRequestedUI(
        ticketsMessageHandler: SdkMessageHandler?,
        type: AXSBanner.Type
    ) {
        // Nothing is shown, and the banner is left as it was, when the order has no refund or the
        // refund maps to no status info.
        getOrderRefundStatus(order)?.let { refundStatus ->
            val isRefundDeadlineSupported = isRefundDeadlineSupported(IsRefundDeadlineSupported.Request(order)).data!!.isSupported
            val helpUrl = getHelpUrlForOrder(GetHelpUrlForOrder.Request(order)).data!!.helpUrl
            
            
            // Header comes from the refund status, body from the region-specific pending message,
            // and the "learn more" link opens the help URL in the external browser.
            showOrderStatusBanner(
                ticketsMessageHandler = ticketsMessageHandler,
                type = type,
                messageHeader = refundStatus.header,
                messageBody = context.getString(if (isRefundDeadlineSupported) R.string.axs_ticket_detail_refund_pending_message else R.string.axs_ticket_detail_refund_pending_message_uk),
                buttonTextId = R.string.axs_tickets_learn_more,
                buttonUrl = helpUrl,
                openInBrowser = true
            )
        }
    }

    /**
     * Setup UI for refund error screen part
     * Can be used in [AXSOrder] and [AXSTicket] screens
     */
    fun showRefundErrorUI(ticketsMessageHandler: SdkMessageHandler?) {
        // Like showRefundRequestedUI, but the banner is always the error type and its texts come
        // from the status's short and alternative full descriptions.
        getOrderRefundStatus(order)?.let { refundStatus ->

            val helpUrl = getHelpUrlForOrder(GetHelpUrlForOrder.Request(order)).data!!.helpUrl

            showOrderStatusBanner(
                ticketsMessageHandler = ticketsMessageHandler,
                type = AXSBanner.Type.Error,
                messageHeader = refundStatus.shortDescription,
                messageBody = refundStatus.altFullDescription,
                buttonTextId = R.string.axs_ticket_detail_refund_error_button,
                buttonUrl = helpUrl,
                openInBrowser = true
            )
        }
    }

    /**
     * Setup banner showing the ticketing status of the order, or hide it when there is no status info
     *
     * @property ticketsMessageHandler [SdkMessageHandler] responsible for displaying the banner
     * @property type type of the banner to be shown
     */
    fun showOrderStatusUI(ticketsMessageHandler: SdkMessageHandler?, type: AXSBanner.Type = AXSBanner.Type.Info) {
        val info = AXSTicketingStatusUtils.getInfo(
            context = context,
            status = order.event.ticketingStatus
        )

        // A status with no info hides the banner instead of leaving an earlier message visible.
        if (info == null) {
            ticketsMessageHandler?.hide()
        } else {
            showOrderStatusBanner(
                ticketsMessageHandler = ticketsMessageHandler,
                type = type,
                messageHeader = info.header,
                messageBody = info.altFullDescription,
            )
        }
    }

    // MARK: - Private

    private fun showOrderStatusBanner(
        ticketsMessageHandler: SdkMessageHandler?,
        type: AXSBanner.Type,
        messageHeader: String?,
        messageBody: String? = null,
        buttonTextId: Int? = null,
        buttonUrl: String? = null,
        openInBrowser: Boolean = false,
    ) {
        // Header is set in the bold font and body in the default one; a null header or body is
        // passed to SpannableBuilder unchanged.
        val spanDataList = mutableListOf(SpannableBuilder.SpanData(messageHeader, fontRes = R.font.axs_sdk_font_bold),
            SpannableBuilder.SpanData(messageBody))
        // The link span is added only when both a text id and a URL are given; showOrderStatusUI
        // passes neither, so its banner has no link.
        if (buttonTextId != null && buttonUrl != null) {
            spanDataList.add(SpannableBuilder.SpanData(context.getString(buttonTextId), fontRes = R.font.axs_sdk_font_black) {
                // Chooses between the external browser and the handler's in-app page; both refund
                // banners pass true, so the handler path is used only by callers that leave the
                // default false.
                if (openInBrowser) {
                    context.launchInBrowser(Uri.parse(buttonUrl))
                } else {
                    handler.openWebPage(buttonUrl)
                }
            })
        }

        val description = SpannableBuilder.buildSpannable(context, spanDataList)
        ticketsMessageHandler?.show(
            SdkMessageHandler.MessageConfig(
                type = SdkMessageHandler.MessageType.fromBannerType(type),
                message = description,
            )
        )
    }
    
    /**
     * Maps the order's most important refund to display info; returns null when there is no refund
     * or when getInfo gives none for it.
     */
    private fun getOrderRefundStatus(order: AXSOrder): AXSTicketingStatusUtils.Info? {
        val refundInfo = getMostImportantRefund(GetMostImportantRefund.Request(order)).data!!
        
        return refundInfo.refund?.let { refund ->
            AXSTicketingStatusUtils.getInfo(context, refund)
        }
    }

    /**
     * Supplies the order the helper works on and opens a URL for link spans that are not sent to
     * the external browser.
     */
    interface SideActionHandler {

        val order: AXSOrder

        fun openWebPage(url: String)

    }
}
