package com.galrotro.android.dayofevent.calendar

import android.app.Activity
import android.os.Bundle
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import javax.inject.Inject

/**
 * Opened from a calendar entry of an event to route the user to the host's calendar screens. The
 * SDK's router has none, so the activity closes once injected.
 */
class CalendarCustomRoutingActivity : Activity() {
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var router: CalendarRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewComponent<CalendarViewInjector>(this).inject(this)
        finish()
    }
}
