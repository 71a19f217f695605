package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable

/**
 * Turns the screen to full brightness while the event's schedule asks for it, so that barcodes
 * scan at the gate.
 */
interface ScheduleBrightnessHelper {
    var source: Observable<DayOfEventData.Content<EventTicketsResponse>>
    val stateUpdates: Observable<State>

    fun attachToScreen(fragment: Fragment)

    enum class State { ON, OFF }
}
