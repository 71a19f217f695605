/*
 * Provides a new MapboxInitializer on each request, since it is unscoped.
 */
package com.galrotro.android.mapbox

import dagger.Module
import dagger.Provides

@Module
object MapboxInitializerModule {
    @Provides
    fun provideMapboxInitializer(): MapboxInitializer = MapboxInitializer()
}
