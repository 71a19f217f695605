/*
 * Sets window brightness from the event schedule. Each time source emits, attachToScreen decides
 * ON if the current time falls strictly between the schedule's brightness start and end, and OFF
 * otherwise. It publishes that state to stateUpdates and applies it to the hosting activity's
 * window on the main scheduler. The fragment's lifecycle owns the subscription, and disposal
 * resets the state to OFF and removes the brightness override.
 */
package com.galrotro.android.dayofevent.ui.util

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import java.util.Date

internal class ScheduleBrightnessHelperImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : ScheduleBrightnessHelper {
    /**
     * This is lateinit, so it must be assigned before attachToScreen runs; reading it earlier
     * throws.
     */
    override lateinit var source: Observable<DayOfEventData.Content<EventTicketsResponse>>

    /**
     * A BehaviorRelay replays its latest state to each new subscriber and never sends an error or
     * completion.
     */
    private val _stateUpdates = BehaviorRelay.create<ScheduleBrightnessHelper.State>()

    /**
     * Repeated states are dropped, so ON, ON, OFF reaches observers as ON, OFF.
     */
    override val stateUpdates: Observable<ScheduleBrightnessHelper.State>
        get() = _stateUpdates.distinctUntilChanged()

    override fun attachToScreen(fragment: Fragment) {
        source
            .map { it.response.schedule }
            .map { schedule ->
                val start = schedule.brightnessStartUtc
                val end = schedule.brightnessEndUtc
                // The time is read once per emission, so the state changes only when source emits
                // again, not when the window opens or closes.
                val now = Date()
                // A missing bound gives OFF, and so does a bound exactly equal to now, because
                // before and after are strict.
                if (start != null && end != null && start.before(now) && end.after(now)) {
                    ScheduleBrightnessHelper.State.ON
                } else {
                    ScheduleBrightnessHelper.State.OFF
                }
            }
            .observeOn(rxSchedulerFactory.main())
            .doOnDispose {
                _stateUpdates.accept(ScheduleBrightnessHelper.State.OFF)

                // restore default brightness
                fragment.activity?.window?.let {
                    val attr = it.attributes
                    // No override, so the window follows the system brightness.
                    attr.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    // Writing the attributes back is what makes the window apply the change.
                    it.attributes = attr
                }
            }
            .autoDispose(AndroidLifecycleScopeProvider.from(fragment))
            .subscribe { state ->
                _stateUpdates.accept(state)

                // set custom brightness
                fragment.activity?.window?.let {
                    val attr = it.attributes
                    attr.screenBrightness = if (state == ScheduleBrightnessHelper.State.ON) {
                        WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                    } else {
                        WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    }

                    it.attributes = attr
                }
            }
    }
}
