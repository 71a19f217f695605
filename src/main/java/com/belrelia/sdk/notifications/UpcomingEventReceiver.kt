/*
 * Handles the alarm broadcast set by the scheduler. It fetches the upcoming event, shows its
 * notification, then records that event's start time as shown. Its dependencies are injected
 * lazily through Koin and resolved on first use in onReceive. When no upcoming event is returned,
 * nothing is shown or saved.
 */
package com.belrelia.sdk.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.usecases.notifications.GetUpcomingEventForNotification
import com.belrelia.sdk.usecases.notifications.SaveUpcomingNotificationAsShown
import com.belrelia.sdk.usecases.notifications.manager.InAppNotificationScheduler

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpcomingEventReceiver : BroadcastReceiver(), KoinComponent {

    private val notificationScheduler: InAppNotificationScheduler by inject()
    private val getUpcomingEventForNotification: GetUpcomingEventForNotification by inject()
    private val saveUpcomingNotificationAsShown: SaveUpcomingNotificationAsShown by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        getUpcomingEventForNotification.invoke(GetUpcomingEventForNotification.Request()).data?.let {
            showNotification(context, it.event)
            saveUpcomingNotificationAsShown.invoke(SaveUpcomingNotificationAsShown.Request(it.eventStartTime))
        }
    }

    private fun showNotification(context: Context, event: AXSEvent) {
        val text = context.getString(R.string.event_notification_message)
        notificationScheduler.showNotification(
            title = context.getString(R.string.event_notification_title, event.title),
            text = text,
            notificationId = notificationId++,
            configurator = { setStyle(NotificationCompat.BigTextStyle().bigText(text)) }
        )
    }

    companion object {
        private var notificationId= 0
    }
}
