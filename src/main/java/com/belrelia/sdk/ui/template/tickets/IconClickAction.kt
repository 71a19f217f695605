/*
 * Banner icon handler that ignores the banner argument and only runs the supplied hide action.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.ui.template.AXSBanner

internal class IconClickAction(private val notification: AXSYourTicketsView.NotificationData, private val onHide: () -> Unit) : Function1<AXSBanner, Unit> {
    override fun invoke(banner: AXSBanner) {
        onHide.invoke()
    }
}
