/*
 * Dagger subcomponent that injects the ticket screenshot fragment from its presenter module, plus
 * the interface that hands out this component's builder.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule
import dagger.Subcomponent

@Subcomponent(modules = [TicketScreenshotMvpModule::class])
interface TicketScreenshotFragmentComponent {
    fun inject(fragment: TicketScreenshotFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketScreenshotFragmentComponent
    }
}

interface TicketScreenshotFragmentComponentProvider {
    /**
     * Callers get the component by calling build() on the returned builder.
     */
    fun ticketScreenShotFragmentComponentBuilder(): TicketScreenshotFragmentComponent.Builder
}
