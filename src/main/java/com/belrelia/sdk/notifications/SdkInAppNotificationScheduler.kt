/*
 * Shows notifications through NotificationHelper with one fixed content intent. It also arms an
 * alarm that wakes the device at the upcoming notification time and broadcasts to
 * UpcomingEventReceiver, which then posts the event notification.
 */
package com.belrelia.sdk.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.belrelia.sdk.usecases.notifications.GetUpcomingNotificationTime
import com.belrelia.sdk.usecases.notifications.manager.InAppNotificationScheduler

class SdkInAppNotificationScheduler(
    private val context: Context,
    private val notificationHelper: NotificationHelper,
    private val getUpcomingNotificationTime: GetUpcomingNotificationTime,
    private val intent: PendingIntent
) : InAppNotificationScheduler {

    override fun showNotification(
        title: String,
        text: String?,
        notificationId: Int,
        configurator: (NotificationCompat.Builder.() -> Unit)?
    ) {
        notificationHelper.showNotification(title, text = text, notificationId = notificationId, intent = intent, configurator = configurator)
    }

    override fun scheduleUpcomingNotification() {
        // With no data nothing is scheduled, and any alarm set earlier stays in place.
        val response = getUpcomingNotificationTime.invoke(GetUpcomingNotificationTime.Request())
            .data ?: return

        val upcomingNotificationTime = response.upcomingNotificationTime

        val notificationIntent = Intent(context.applicationContext, UpcomingEventReceiver::class.java)

        // From Android S on, a PendingIntent must state its mutability, so the flag is passed only
        // there; older versions get 0.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        val pendingIntent =
            PendingIntent.getBroadcast(context.applicationContext, 0, notificationIntent, flags)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 0 and an equal intent give the same PendingIntent each time, so a new call
        // replaces the earlier alarm rather than adding one.
        alarmManager[AlarmManager.RTC_WAKEUP, upcomingNotificationTime] = pendingIntent
    }
}
