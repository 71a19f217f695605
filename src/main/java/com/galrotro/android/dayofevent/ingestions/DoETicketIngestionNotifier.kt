/*
 * Posts one upload notification, which each call replaces because all calls use the same id. While
 * the upload runs it is ongoing and shows indeterminate, then determinate, progress; at the end it
 * becomes a dismissible complete or failed notification. The start call remembers the file name
 * that later progress and outcome titles reuse. On Android O and later, the constructor creates
 * the low-importance channel these notifications post to.
 */
package com.galrotro.android.dayofevent.ingestions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Shows a ticket upload in the notification shade: sticky while it runs, then its outcome.
 */
class DoETicketIngestionNotifier(private val context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.sg_ticket_upload_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    fun createNotificationStart(fileName: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(context.getString(R.string.sg_ticket_upload_in_progress, fileName))
            .setOngoing(true)
            .setProgress(PROGRESS_MAX, 0, true)

    fun notifyIngestionStartSticky(fileName: String) = notify(createNotificationStart(fileName).also { lastFileName = fileName })

    fun notifyIngestionProgressSticky(progress: Float) = notify(
        createNotificationStart(lastFileName).setProgress(PROGRESS_MAX, (progress * PROGRESS_MAX).toInt(), false)
    )

    fun notifyIngestionComplete() = notify(done(R.string.sg_ticket_upload_complete, android.R.drawable.stat_sys_upload_done))

    fun notifyIngestionError() = notify(done(R.string.sg_ticket_upload_failed, android.R.drawable.stat_notify_error))

    private var lastFileName = ""

    /**
     * Auto-cancel and no ongoing flag make the outcome dismissible, unlike the start notification.
     */
    private fun done(title: Int, icon: Int) = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(icon)
        .setContentTitle(context.getString(title, lastFileName))
        .setAutoCancel(true)

    @Suppress("MissingPermission")
    private fun notify(builder: NotificationCompat.Builder) {
        // When the user has turned notifications off, nothing is posted and no error is raised.
        if (manager.areNotificationsEnabled()) manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "galrotro_ticket_upload"
        const val NOTIFICATION_ID = -8546
        private const val PROGRESS_MAX = 100
    }
}
