/*
 * Binds PrefetchManagerImpl as the PrefetchManager, with Dagger supplying the implementation.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class SdkPrefetchManagerModule {
    @Binds
    @Singleton
    abstract fun providePrefetchManager(impl: PrefetchManagerImpl): PrefetchManager
}
