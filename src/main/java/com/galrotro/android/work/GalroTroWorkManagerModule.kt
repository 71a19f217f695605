/*
 * Dagger wiring for background work: GalroTroWorkManager resolves to GalroTroWorkManagerImpl, and
 * the platform WorkManager is built from the application context, both as singletons of the
 * component.
 */
package com.galrotro.android.work

import android.content.Context
import androidx.work.WorkManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class GalroTroWorkManagerModule {
    @Binds
    @Singleton
    abstract fun bindGalroTroWorkManager(impl: GalroTroWorkManagerImpl): GalroTroWorkManager

    companion object {
        @Provides
        @Singleton
        fun provideAndroidWorkManager(@Named("application_context") context: Context): WorkManager =
            WorkManager.getInstance(context)
    }
}
