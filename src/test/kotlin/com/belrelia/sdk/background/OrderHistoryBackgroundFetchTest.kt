/*
 * Checks that asking BackgroundUpdatesScheduler for a 30-minute order history refresh leaves one
 * enqueued periodic work under the unique name com.belrelia.sdk.orders.update, repeating every 72
 * hours instead of 30 minutes.
 */
package com.belrelia.sdk.background

import android.app.Application
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belrelia.sdk.background.orders.BackgroundUpdatesScheduler
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The periodic order-history refresh that AXSUI.scheduleOrderHistoryBackgroundFetch asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderHistoryBackgroundFetchTest {

    @After
    fun tearDown() = resetSdk()

    @Test
    fun shortIntervalsFallBackToTheDefaultPeriod() {
        val app = startSdk()
        AXSSDK.koin.get<BackgroundUpdatesScheduler>().scheduleOrderHistoryUpdate(30, TimeUnit.MINUTES)
        // single() fails if the unique name holds no work or more than one.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.belrelia.sdk.orders.update").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // periodicityInfo is set only for periodic work, hence the !!.
        assertEquals(TimeUnit.HOURS.toMillis(72), work.periodicityInfo!!.repeatIntervalMillis)
    }
}
