/*
 * Turns the model's pending ticket notifications into the state of the view's single banner. On
 * each change it picks one notification by a fixed priority and builds a NotificationData with its
 * text, style and actions. It then configures and shows the banner. Every banner action ends in a
 * DismissNotificationAction, which clears the notification in the model and refreshes the tab
 * adapters.
 */
package com.belrelia.sdk.ui.template.tickets

import androidx.lifecycle.Observer
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.template.AXSBanner

// Shows the first matching pending notification in the banner, or hides the banner.
internal class NotificationObserver(private val view: AXSYourTicketsView, private val tabsData: ArrayList<AXSYourTicketsView.TabData>) : Observer<Unit> {
    /**
     * The emitted Unit carries nothing; the list is read again from the model on every change.
     */
    override fun onChanged(value: Unit) {
        val data = view.model.notifications.run {
            // Branch order is the priority. With both NoInternet and AccountVerificationRequired
            // pending, NoInternet is shown, and the verification banner appears only after
            // NoInternet is cleared.
            when {
                any { it is Tickets.Notification.RefundDonated } ->
                    (first { it is Tickets.Notification.RefundDonated } as Tickets.Notification.RefundDonated).let {
                        // A donation refund builds styled text from a bold heading, the charity
                        // message and a learn-more link that is added only when the charity has a
                        // URL. messageId is 0 because the banner uses message whenever it is set.
                        AXSYourTicketsView.NotificationData(
                            notification = it,
                            messageId = 0,
                            message = SpannableBuilder.buildSpannable(view.context, listOf(
                                SpannableBuilder.SpanData(view.context.getString(R.string.axs_your_tickets_order_refund_donated), fontRes = R.font.axs_sdk_font_bold),
                                SpannableBuilder.SpanData(it.charity?.msg),
                                SpannableBuilder.SpanData(it.charity?.url.takeIf { it != null }?.let { view.context.getString(R.string.axs_tickets_learn_more) },
                                    fontRes = R.font.axs_sdk_font_black, onClick = { it.charity?.url?.let { url -> view.context.launchInBrowser(android.net.Uri.parse(url)) } }))),
                            type = AXSBanner.Type.Success,
                            autoHide = true,
                            autoHideDuration = AXSYourTicketsView.DONATE_BANNER_AUTO_HIDE_DURATION
                        )
                    }
                this.contains(Tickets.Notification.VerificationEmailSent) ->
                    AXSYourTicketsView.NotificationData(
                        notification = Tickets.Notification.VerificationEmailSent,
                        messageId = R.string.axs_your_tickets_notification_email_sent,
                        autoHide = true
                    )
                this.contains(Tickets.Notification.NoInternet) ->
                    AXSYourTicketsView.NotificationData(
                        notification = Tickets.Notification.NoInternet,
                        messageId = R.string.axs_your_tickets_notification_no_internet,
                        type = AXSBanner.Type.Warning,
                        onButtonClick = { view.model.tryAgainButtonClicked() },
                        buttonTextId = R.string.axs_your_tickets_notification_no_internet_button,
                        iconId = R.drawable.axs_ic_toolbar_close,
                        isHideOnClick = false
                    )
                this.contains(Tickets.Notification.OrderHistoryFailed) ->
                    AXSYourTicketsView.NotificationData(
                        notification = Tickets.Notification.OrderHistoryFailed,
                        messageId = R.string.axs_your_tickets_notification_order_history_failed,
                        type = AXSBanner.Type.Warning,
                        onButtonClick = { view.model.loadOrdersButtonClicked() },
                        buttonTextId = R.string.axs_your_tickets_notification_no_internet_button,
                        isHideOnClick = false
                    )
                this.contains(Tickets.Notification.AccountVerificationRequired) ->
                    AXSYourTicketsView.NotificationData(
                        notification = Tickets.Notification.AccountVerificationRequired,
                        messageId = R.string.axs_your_tickets_notification_verify_email,
                        type = AXSBanner.Type.Warning,
                        onButtonClick = { view.model.verifyEmailButtonClicked() },
                        buttonTextId = R.string.axs_your_tickets_notification_verify_email_button,
                        iconId = R.drawable.axs_ic_toolbar_close
                    )
                else -> null
            }
        }
        // When no known notification is pending, including when the list is empty, the banner is
        // hidden.
        if (data != null) {
            val onHide: () -> Unit = DismissNotificationAction(data, view, tabsData)
            view.binding.axsYourTicketsBanner.reset().run {
                // The prebuilt styled text is preferred; otherwise the banner is given the string
                // resource.
                if (data.message != null) {
                    message(data.type, data.message)
                } else {
                    message(data.type, data.messageId)
                }
                when {
                    // At most one dismissal control is attached: auto-hide wins over a button, and
                    // a button wins over an icon.
                    data.autoHide -> autoHide(data.autoHideDuration, AutoHideAction(data, onHide))
                    // The hide-on-click flag goes to the banner and is checked again by
                    // DismissNotificationAction.
                    data.buttonTextId != null -> button(data.buttonTextId!!, data.isHideOnClick, ButtonClickAction(data, onHide))
                    data.iconId != null -> icon(data.iconId, IconClickAction(data, onHide))
                }
                // An extra click handler is added on top of whichever control was chosen.
                data.onClick?.let { action -> onClick(action) }
                show()
            }
        } else {
            view.binding.axsYourTicketsBanner.hide()
        }
    }
}
