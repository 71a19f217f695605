package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView

/**
 * Injects the tickets carousel's item view.
 */
interface TicketsCarouselViewInjector {
    fun inject(ticketsCarouselItemView: TicketsCarouselItemView)
}
