package com.galrotro.android.dayofevent.eventtickets

/**
 * Hands the event tickets fragment its component's builder.
 */
interface EventTicketsFragmentComponentProvider {
    fun eventTicketsFragmentComponentBuilder(): EventTicketsFragmentComponent.Builder
}
