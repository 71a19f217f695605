/*
 * Handler given to the banner's auto-hide; it only runs the supplied hide action.
 */
package com.belrelia.sdk.ui.template.tickets

internal class AutoHideAction(private val notification: AXSYourTicketsView.NotificationData, private val onHide: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onHide.invoke()
    }
}
