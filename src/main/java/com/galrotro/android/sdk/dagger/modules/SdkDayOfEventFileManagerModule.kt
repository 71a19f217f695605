/*
 * Binds the day-of-event storage interface to SdkDayOfEventFileManager, built on the application
 * context.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SdkDayOfEventFileManagerModule {
    @Provides
    @Singleton
    fun provideDayOfEventRepositoryFileManager(
        @Named("application_context") context: Context,
    ): DayOfEventRepositoryFileManager = SdkDayOfEventFileManager(context)
}
