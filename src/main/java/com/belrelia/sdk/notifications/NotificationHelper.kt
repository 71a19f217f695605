/*
 * Posts notifications on the SDK's own channel and reports whether the user can see them.
 * showNotification builds from fixed defaults, an optional subtitle and caller configuration,
 * makes sure the channel exists on Android O and later, then posts under a fixed tag.
 * areNotificationsEnabled combines the app-wide setting with that channel's importance, so both
 * methods hinge on the one channel id resource.
 */
package com.belrelia.sdk.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class NotificationHelper(private val context: Context) {

    fun showNotification(
        title: String?,
        subTitle: String? = null,
        text: String?,
        notificationId: Int,
        intent: PendingIntent,
        configurator: (NotificationCompat.Builder.() -> Unit)? = null
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        val channelId = context.getString(R.string.axs_channel_id)
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.axsNotificationColor))
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setContentIntent(intent)

        // The subtitle is set only when given; null leaves the builder without sub text.
        subTitle?.let {
            builder.setSubText(it)
        }

        // Runs after the defaults and subtitle are set, so the caller can override any of them
        // before build.
        configurator?.invoke(builder)

        val notification: Notification = builder.build()

        // Channels are required from Android O on; creating an existing channel is a no-op
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                context.getString(R.string.axs_channel_id),
                context.getString(R.string.axs_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.description = context.getString(R.string.axs_channel_description)
            notificationManagerCompat.createNotificationChannel(channel)
        }

        // Tag and id together identify the notification, so posting again with the same id
        // replaces the earlier one instead of adding a second.
        notificationManagerCompat.notify(TAG, notificationId, notification)
    }

    fun areNotificationsEnabled(): Boolean {

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        var areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()

        if (areNotificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = notificationManagerCompat.notificationChannels

            val sdkAppChannel =
                notificationChannels.firstOrNull { it.id == context.getString(R.string.axs_channel_id) }

            // If the channel is not found, because showNotification has not created it yet, the
            // app-wide result stands; a channel set to importance NONE turns true into false.
            sdkAppChannel?.let {
                areNotificationsEnabled = sdkAppChannel.importance != NotificationManager.IMPORTANCE_NONE
            }
        }

        return areNotificationsEnabled
    }

    companion object {
        private const val TAG = "axs"
    }
}
