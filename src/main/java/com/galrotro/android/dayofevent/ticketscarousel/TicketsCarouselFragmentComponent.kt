/*
 * Dagger subcomponent that injects TicketsCarouselFragment from TicketsCarouselMvpModule; callers
 * get it from the Builder, whose build() takes no arguments.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule
import dagger.Subcomponent

/**
 * The tickets carousel fragment's graph.
 */
@Subcomponent(modules = [TicketsCarouselMvpModule::class])
interface TicketsCarouselFragmentComponent {
    fun inject(ticketsCarouselFragment: TicketsCarouselFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketsCarouselFragmentComponent
    }
}
