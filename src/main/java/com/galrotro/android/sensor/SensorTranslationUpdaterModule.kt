/*
 * Binds TranslationUpdater to one SensorTranslationUpdater per component, built with the context
 * qualified as application_context.
 */
package com.galrotro.android.sensor

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SensorTranslationUpdaterModule {
    @Provides
    @Singleton
    fun provideSensorTranslationModule(@Named("application_context") context: Context): TranslationUpdater =
        SensorTranslationUpdater(context)
}
