/*
 * Banner button handler that runs the notification's optional button callback first, then the
 * supplied hide action.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.ui.template.AXSBanner

internal class ButtonClickAction(private val notification: AXSYourTicketsView.NotificationData, private val onHide: () -> Unit) : Function1<AXSBanner, Unit> {
    override fun invoke(banner: AXSBanner) {
        notification.onButtonClick?.invoke()
        onHide.invoke()
    }
}
