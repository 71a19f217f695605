package com.galrotro.android.transitions

import dagger.Module
import dagger.Provides

/**
 * Whether screens animate their transitions, as the host chose at start.
 */
class GalroTroTransitions(val enabled: Boolean)

@Module
class GalroTroTransitionsModule(
    private val transitionsEnabled: Boolean = true,
) {
    @Provides
    fun provideGalroTroTransitions(): GalroTroTransitions = GalroTroTransitions(transitionsEnabled)
}
