/*
 * Supplies two singleton LegacyLocationController bindings. The unqualified one is built with a
 * GeocodeMapper. The one qualified by NO_GEOCODER uses the same dependencies except the mapper.
 * Consumers choose between them by adding or leaving out the @Named qualifier.
 */
package com.galrotro.android.location.dagger

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.controller.LegacyLocationControllerImpl
import com.galrotro.android.location.controller.NoGeocoderLocationControllerImpl
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class LocationControllerModule {

    /**
     * Singleton scope gives every unqualified injection within the component the same controller
     * instance. The JvmName pins the JVM name of this internal function.
     */
    @Provides
    @Singleton
    @JvmName("provideLocationController\$legacy_galrotro_location_core_release")
    internal fun provideLocationController(
        fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
        rxSchedulerFactory: RxSchedulerFactory2,
        preferences: PreferencesLocation,
        geocodeMapper: GeocodeMapper,
        checker: PermissionChecker
    ): LegacyLocationController {
        return LegacyLocationControllerImpl(
            fusedLocationProviderApiWrapper,
            rxSchedulerFactory,
            preferences,
            geocodeMapper,
            checker
        )
    }

    @Provides
    @Singleton
    @Named(LegacyLocationController.NO_GEOCODER)
    @JvmName("provideLocationControllerWithoutGeocoder\$legacy_galrotro_location_core_release")
    internal fun provideLocationControllerWithoutGeocoder(
        fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
        rxSchedulerFactory: RxSchedulerFactory2,
        preferences: PreferencesLocation,
        checker: PermissionChecker
    ): LegacyLocationController {
        // Omits GeocodeMapper; otherwise it is built from the same dependencies as the unqualified
        // controller.
        return NoGeocoderLocationControllerImpl(
            fusedLocationProviderApiWrapper,
            rxSchedulerFactory,
            preferences,
            checker
        )
    }
}
