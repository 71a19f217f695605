/*
 * Declares how the shared day-of-event views are injected and where the injector comes from. Four
 * inject methods are abstract and four have empty default bodies, so an implementation must handle
 * the first four and may leave the rest as no-ops. The extension form forwards its Context to the
 * top-level getViewInjector.
 */
package com.galrotro.android.dayofevent.ui

import android.content.Context
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView

/**
 * Injects the shared day-of-event views.
 */
internal interface DayOfEventUiViewInjector {
    fun inject(msv: EventTicketMsv)
    fun inject(view: EventTicketsLargeCardTextView)
    fun inject(view: EventTicketsLargeCardBackgroundView)
    fun inject(view: EventTicketsImageBackgroundView)
    /**
     * Empty default body: on an implementation that does not override it, the call injects
     * nothing.
     */
    fun inject(view: EventTicketsImageBackgroundCustomTicketsParallaxView) {}
    fun inject(view: EventTicketsImageBackgroundCustomTicketsNoParallaxView) {}
    fun inject(view: EventTicketsHeaderView) {}
    fun inject(view: EventTicketsBackgroundCustomTicketsView) {}
}

/**
 * The view component the SDK registered, as the shared day-of-event views' injector.
 */
internal fun getViewInjector(context: Context): DayOfEventUiViewInjector = getViewComponent(context)

/**
 * JvmName gives the extension its own JVM name; without it, it would compile to the same static
 * signature as the top-level getViewInjector(Context) and the two would clash.
 */
@JvmName("viewInjectorOf")
internal fun Context.getViewInjector(): DayOfEventUiViewInjector = getViewInjector(this)
