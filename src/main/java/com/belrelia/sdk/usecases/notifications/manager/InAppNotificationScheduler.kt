/*
 * Contract for scheduling upcoming notifications and showing one at once, with an optional
 * NotificationCompat.Builder configurator.
 */
package com.belrelia.sdk.usecases.notifications.manager

import androidx.core.app.NotificationCompat

interface InAppNotificationScheduler {

    fun scheduleUpcomingNotification()
    fun showNotification(
        title: String,
        text: String?,
        notificationId: Int,
        configurator: (NotificationCompat.Builder.() -> Unit)?
    )
}
