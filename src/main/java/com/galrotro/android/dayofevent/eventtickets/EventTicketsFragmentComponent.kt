/*
 * Declares the Dagger subcomponent that builds the event tickets fragment's dependencies from the
 * MVP, fragment, map widget and Google Maps directions modules. A caller takes a Builder from
 * EventTicketsFragmentComponentProvider, calls build, then passes the fragment to inject.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import dagger.Subcomponent

/**
 * The event tickets fragment's graph.
 */
@Subcomponent(modules = [EventTicketsMvpModule::class, EventTicketsFragmentModule::class, MapWidgetModule::class, GoogleMapsDirectionsModule::class])
interface EventTicketsFragmentComponent {
    /**
     * Fills the fragment's injected fields, so it has to run before the fragment reads any of
     * them.
     */
    fun inject(target: EventTicketsFragment)

    /**
     * The builder takes no arguments, so every binding comes from the listed modules or the parent
     * component.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): EventTicketsFragmentComponent
    }
}
