/*
 * Covers the day-of-event reminder and the mobile ID barcode. setUp enables day-of-event
 * notifications with a tap PendingIntent while starting the SDK. It then gives one signed-in
 * account a two-seat order for an event starting at eventStart. Reloading order history schedules
 * the reminder alarm, and UpcomingEventReceiver posts the notification and records the event start
 * in CacheManager. The barcode use case refuses to generate until the order has a saved safety
 * agreement.
 */
package com.belrelia.sdk.usecases

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.belrelia.sdk.api.models.barcode.AXSBarcodeError
import com.belrelia.sdk.api.models.barcode.BarcodeGeneratingException
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForOrder
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.notifications.UpcomingEventReceiver
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQR
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

/** The day-of-event reminder (alarm, receiver, notification) and the mobile ID barcode behind the safety agreement, from AXSSDK.init. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DayOfEventJobsTest {

    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer
    private lateinit var app: Application
    /**
     * JUnit creates a new instance for each test, so each test gets an event 86_400_000 ms (24
     * hours) after its own start.
     */
    private val eventStart = System.currentTimeMillis() + 86_400_000L

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        // The PendingIntent is only the tap target handed to the notification setting; it wraps a
        // plain ACTION_VIEW intent.
        val tap = PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
        app = startSdk { setDayOfEventPushNotificationEnabled(tap) }
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", eventStart, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok")
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    @Test
    fun reloadSchedulesTheReminderAndTheReceiverPostsItOnce() = runBlocking {
        AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request())
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        // The alarm is three hours before the start: 3 * 3_600_000 = 10_800_000 ms. With the event
        // 86_400_000 ms away, the trigger falls 75_600_000 ms after the test's start.
        assertEquals(eventStart - 3 * 3_600_000L, alarm!!.triggerAtTime)

        // The receiver is called directly with an empty Intent instead of waiting for the alarm to
        // fire.
        UpcomingEventReceiver().onReceive(app, Intent())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Summer Concert is today", shadowOf(posted.single()).contentTitle)
        // Recording the event start is what lets a second call recognise the event as already
        // shown.
        assertEquals(eventStart, AXSSDK.koin.get<CacheManager>().shownEventsTimestamp)

        UpcomingEventReceiver().onReceive(app, Intent())
        // A second call posts nothing new, so the total stays at one.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun mobileIdBarcodeNeedsTheSafetyAgreementFirst() = runBlocking {
        val order = AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
        val generate = AXSSDK.koin.get<GenerateMobileIdQR>()
        // The cast fails the test if generation succeeds, since error is then null.
        val refused = generate(GenerateMobileIdQR.Request(order)).error?.e as BarcodeGeneratingException
        assertEquals(AXSBarcodeError.MissingCovidAgreement, refused.error)

        AXSSDK.koin.get<SaveCovidAgreementForOrder>()(SaveCovidAgreementForOrder.Request(order, System.currentTimeMillis()))
        val qr = generate(GenerateMobileIdQR.Request(order)).data!!.qrBitmap
        // Only a square bitmap of positive size is checked, not its content.
        assertTrue(qr.width > 0 && qr.width == qr.height)
    }
}
