/*
 * Hide action shared by a notification's banner handlers: it removes that notification from the
 * model and makes every tab's adapter rebind its rows.
 */
package com.belrelia.sdk.ui.template.tickets

internal class DismissNotificationAction(
    private val notification: AXSYourTicketsView.NotificationData,
    private val view: AXSYourTicketsView,
    private val tabsData: ArrayList<AXSYourTicketsView.TabData>
) : Function0<Unit> {
    override fun invoke() {
        // Notifications with isHideOnClick false stay in the model, so this does nothing for them.
        if (notification.isHideOnClick) {
            view.model.clearNotification(notification.notification)
            tabsData.forEach { it.adapter.notifyDataSetChanged() }
        }
    }
}
