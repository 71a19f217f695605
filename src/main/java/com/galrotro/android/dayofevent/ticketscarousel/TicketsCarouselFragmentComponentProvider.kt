package com.galrotro.android.dayofevent.ticketscarousel

/**
 * Hands the carousel fragment its component's builder.
 */
interface TicketsCarouselFragmentComponentProvider {
    fun ticketsCarouselFragmentComponentBuilder(): TicketsCarouselFragmentComponent.Builder
}
