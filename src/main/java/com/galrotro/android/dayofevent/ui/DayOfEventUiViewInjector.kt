package com.galrotro.android.dayofevent.ui

import android.content.Context
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

/**
 * Injects the shared day-of-event views.
 */
interface DayOfEventUiViewInjector {
    fun inject(msv: EventTicketMsv)
}

/**
 * The view component the SDK registered, as the shared day-of-event views' injector.
 */
fun getViewInjector(context: Context): DayOfEventUiViewInjector = getViewComponent(context)
