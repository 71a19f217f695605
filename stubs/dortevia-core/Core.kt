// Stand-in for the push SDK's obfuscated core (com.dortevia dingo/gecko/ferret/gaur; outside
// code, nothing of it decoded): keeps the push token it is handed and shows each received push
// message as a notification. Not the SDK.
@file:Suppress("ClassName")

package com.dortevia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** The SDK's features. */
enum class ferret { PUSH }

/** Feature check: true where a feature is turned off. */
object gecko {
    @JvmStatic
    fun aardvark(feature: ferret): Boolean = false
}

/** Logger. */
object gaur {
    @JvmStatic
    fun badger(message: String) {
        Log.d("dortevia", message)
    }
}

/** The SDK instance and its push handler. */
class dingo private constructor() {
    var pushToken: String? = null
        private set

    fun aardvark_9(): dingo = this

    fun aardvark(token: String, fromCache: Boolean) {
        pushToken = token
    }

    fun aardvark(message: RemoteMessage, service: FirebaseMessagingService) {
        val title = message.notification?.title ?: message.data["title"] ?: return
        val body = message.notification?.body ?: message.data["body"] ?: message.data["message"]
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(service, CHANNEL)
            .setSmallIcon(service.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .build()
        manager.notify((message.messageId ?: title).hashCode(), notification)
    }

    companion object {
        private const val CHANNEL = "push"
        private val instance = dingo()

        @JvmStatic
        fun aardvark_3(): dingo = instance
    }
}
