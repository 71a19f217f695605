/*
 * Checks that scheduling identity publishing enqueues PublishIdentityWorker only when the last
 * publish stored in CacheManager lies more than the requested period back. It starts the SDK,
 * counts enqueued work tagged with the worker's class name, then calls ScheduleIdentityUpdate with
 * a 30-day period twice: just after a publish, then just past the period.
 */
package com.belrelia.sdk.background

import android.app.Application
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belrelia.sdk.background.schedulers.PublishIdentityScheduler
import com.belrelia.sdk.cache.CacheManager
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

/** Identity publishing that AXSSDK.init schedules every 30 days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityUpdateSchedulingTest {

    @After
    fun tearDown() = resetSdk()

    @Test
    fun publishingIsQueuedOnlyOnceThePeriodHasPassed() {
        val app = startSdk()
        val workManager = WorkManager.getInstance(app)
        fun queued() = workManager.getWorkInfosByTag(PublishIdentityScheduler.PublishIdentityWorker::class.java.name).get()
            .count { it.state == WorkInfo.State.ENQUEUED }
        val period = TimeUnit.DAYS.toMillis(30)
        val cache = AXSSDK.koin.get<CacheManager>()
        val schedule = AXSSDK.koin.get<ScheduleIdentityUpdate>()
        // Counts are compared with this starting value rather than zero, so work already queued
        // during init does not affect the result.
        val before = queued()

        cache.lastIdentityPublishedTimestamp = System.currentTimeMillis()
        schedule(ScheduleIdentityUpdate.Request(period))
        assertEquals(before, queued())

        // One second beyond 30 days, so the period has passed and exactly one more worker is
        // expected.
        cache.lastIdentityPublishedTimestamp = System.currentTimeMillis() - period - 1_000
        schedule(ScheduleIdentityUpdate.Request(period))
        assertEquals(before + 1, queued())
    }
}
