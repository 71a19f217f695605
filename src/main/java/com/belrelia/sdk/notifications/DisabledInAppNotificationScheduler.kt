/*
 * Implements the in-app notification scheduler as a no-op. Scheduling sets no alarm and showing
 * posts nothing, so callers keep the same interface while nothing reaches the system.
 */
package com.belrelia.sdk.notifications

import androidx.core.app.NotificationCompat

import com.belrelia.sdk.usecases.notifications.manager.InAppNotificationScheduler

class DisabledInAppNotificationScheduler : InAppNotificationScheduler {

    override fun scheduleUpcomingNotification() {
    }

    override fun showNotification(
        title: String,
        text: String?,
        notificationId: Int,
        configurator: (NotificationCompat.Builder.() -> Unit)?
    ) {
    }
}
