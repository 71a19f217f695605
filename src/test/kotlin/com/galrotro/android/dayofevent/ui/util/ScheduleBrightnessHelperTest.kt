/*
 * Feeds ticket data to ScheduleBrightnessHelperImpl through a PublishRelay set as its source. It
 * attaches the helper to a fragment inside a started activity and reads the window's
 * screenBrightness after each update. All eight schedulers are trampoline, so each accept is
 * handled before the next assert. Each brightness window is placed a minute around
 * System.currentTimeMillis(), so being inside or outside it does not depend on the time of day.
 */
package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The tickets screen turns the brightness up only inside the window the event's schedule sets,
 * and gives it back to the system when the screen goes.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleBrightnessHelperTest {
    /**
     * The schedule sets only the brightness window; the Date values are epoch milliseconds.
     */
    private fun tickets(start: Long, end: Long) = DayOfEventData.Content(
        EventTicketsResponse(eventId = "e1", schedule = Schedule(brightnessStartUtc = Date(start), brightnessEndUtc = Date(end))),
    )

    @Test
    fun brightInsideTheWindowOnlyAndBackToTheSystemWhenTheScreenGoes() {
        val sched = Schedulers.trampoline()
        val helper = ScheduleBrightnessHelperImpl(RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched))
        val updates = PublishRelay.create<DayOfEventData.Content<EventTicketsResponse>>()
        // The source is set before attachToScreen.
        helper.source = updates
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = Fragment()
        activity.get().supportFragmentManager.beginTransaction().add(fragment, "tickets").commitNow()
        helper.attachToScreen(fragment)
        val window = activity.get().window
        val now = System.currentTimeMillis()

        // A window from one minute ago to one minute ahead contains now, so brightness goes to 1f,
        // the maximum.
        updates.accept(tickets(now - 60_000, now + 60_000))
        assertEquals(1f, window.attributes.screenBrightness)
        // Waits up to five seconds for the first state the helper reports.
        assertEquals(ScheduleBrightnessHelper.State.ON, helper.stateUpdates.timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst())

        updates.accept(tickets(now + 60_000, now + 120_000))
        // A window that starts in a minute does not contain now. -1f is
        // WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which hands control back to the
        // system setting.
        assertEquals(-1f, window.attributes.screenBrightness)

        updates.accept(tickets(now - 60_000, now + 60_000))
        // Brightness is turned up again first, so the reset to -1f and the OFF state can only come
        // from tearing the activity down.
        activity.pause().stop().destroy()
        assertEquals(-1f, window.attributes.screenBrightness)
        assertEquals(ScheduleBrightnessHelper.State.OFF, helper.stateUpdates.timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst())
    }
}
