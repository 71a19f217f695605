/*
 * Builds SdkPreferences from the application context, and the binding below makes day-of-event
 * code receive that same instance.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.sdk.SdkPreferences
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * One SdkPreferences per component, which also holds the day-of-event preferences.
 */
@Module
abstract class SdkPreferencesModule {
    @Binds
    abstract fun bindDayOfEventRepositoryPreferences(preferences: SdkPreferences): DayOfEventRepositoryPreferences

    /**
     * Placed in the companion object so that Dagger can call the provider statically, without
     * creating an instance of the abstract module.
     */
    companion object {
        @Provides
        @Singleton
        fun provideSdkPreferences(@Named("application_context") context: Context): SdkPreferences = SdkPreferences(context)
    }
}
