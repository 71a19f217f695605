/*
 * Wires the geofencing feature's storage and platform access into Dagger, every binding as a
 * singleton. The SQLDelight repository and the platform Impl stand behind their interfaces. The
 * companion builds the SQLite driver, the database over that driver, the location-services client
 * and a private preferences file. The driver needs only the application context and the database
 * needs only the driver, so one file and one connection serve every consumer.
 */
package com.galrotro.android.geofencing.dagger

import android.content.Context
import android.content.SharedPreferences
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class GeofencingModule {
    @Binds
    @Singleton
    abstract fun bindsGeofencingDataRepository(repository: SqlDelightGeofencingDataRepository): GeofencingDataRepository

    @Binds
    @Singleton
    abstract fun bindsGeofencingPlatformRepository(repository: GeofencingPlatformRepository.Impl): GeofencingPlatformRepository

    companion object {
        /**
         * File name of the SQLite database; renaming it opens a new, empty file and leaves the old
         * rows behind.
         */
        private const val DATABASE_NAME = "geofencing.db"
        private const val PREFERENCES_NAME = "geofencing"

        @Provides
        @Singleton
        fun providesAndroidDriver(@Named("application_context") context: Context): SqlDriver =
            AndroidSqliteDriver(GeofencingDatabase.Schema, context, DATABASE_NAME)

        @Provides
        @Singleton
        fun providesGeofencingDatabase(driver: SqlDriver): GeofencingDatabase = GeofencingDatabase(driver)

        @Provides
        @Singleton
        fun providesGeofencingClient(@Named("application_context") context: Context): GeofencingClient =
            LocationServices.getGeofencingClient(context)

        /**
         * The name serves as both the qualifier and the file name, which keeps this file apart
         * from other SharedPreferences bindings in the graph.
         */
        @Provides
        @Singleton
        @Named(PREFERENCES_NAME)
        fun providesSharedPreferences(@Named("application_context") context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        /**
         * Counting state is kept in the geofencing preferences file, not in the app's default one.
         */
        @Provides
        @Singleton
        fun providesCountingRepository(@Named(PREFERENCES_NAME) sharedPreferences: SharedPreferences): CountingRepository =
            CountingRepository(sharedPreferences)
    }
}
