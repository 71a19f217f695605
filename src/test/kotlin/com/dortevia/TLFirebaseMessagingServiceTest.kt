/*
 * Runs the messaging service under Robolectric and checks both of its entry points. A new token
 * must be handed on so that dingo.aardvark_3() reports it as pushToken. A data message with title
 * and body keys must be posted as a notification that carries those two texts.
 */
package com.dortevia

import android.app.NotificationManager
import android.content.Context
import com.dortevia.sdk.fcm.TLFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TLFirebaseMessagingServiceTest {
    @Test
    fun tokensAreHandedOnAndMessagesShown() {
        val service = Robolectric.buildService(TLFirebaseMessagingService::class.java).get()
        service.onNewToken("token-1")
        assertEquals("token-1", dingo.aardvark_3().pushToken)

        // The message carries only data entries and no notification payload, so the title and text
        // read back below can only come from the service building a notification out of the data
        // map.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setMessageId("m1")
            .addData("title", "Kick-off").addData("body", "The match has started").build())
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also fails the test when the message posts no notification or more than one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Kick-off", shadowOf(shown).contentTitle)
        assertEquals("The match has started", shadowOf(shown).contentText)
    }
}
