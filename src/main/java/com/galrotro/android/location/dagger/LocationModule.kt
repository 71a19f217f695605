/*
 * Builds the location graph's singletons: the fused location provider wrapper on the application
 * context, and a composite geocode mapper made from the Android and Google Play mappers. It also
 * builds two CountryDeterminer variants. The variants differ only in which
 * LegacyLocationController they observe. Both receive the composite mapper, so the variant named
 * without geocoding still geocodes user coordinates that come from auth.
 */
package com.galrotro.android.location.dagger

import android.content.Context

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.countrydeterminer.BaseCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.geocoder.GeocodeMapperAndroid
import com.galrotro.android.location.geocoder.GeocodeMapperGooglePlay
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapperImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class LocationModule {
    @Provides
    @Singleton
    @JvmName("providerFusedLocationProviderApiWrapper\$legacy_galrotro_location_core_release")
    internal fun providerFusedLocationProviderApiWrapper(
        @Named("application_context")
        application: Context
    ): FusedLocationProviderApiWrapper {
        // Takes the Context qualified as "application_context", so the singleton wrapper holds the
        // application context and not a shorter-lived one.
        return FusedLocationProviderApiWrapperImpl(application)
    }

    @Provides
    @Singleton
    @JvmName("provideGeocodeMapper\$legacy_galrotro_location_core_release")
    internal fun provideGeocodeMapper(
        @Named("android") geocodeMapperAndroid: GeocodeMapper,
        @Named("google_play") geocodeMapperGooglePlay: GeocodeMapper
    ): GeocodeMapper {
        // Depends on the two @Named mappers below. Every unqualified GeocodeMapper injection,
        // including both country determiners, receives this composite.
        return GeocodeMapperGalroTro(geocodeMapperAndroid, geocodeMapperGooglePlay)
    }

    /**
     * The "android" qualifier keeps this binding apart from the unqualified composite of the same
     * type.
     */
    @Provides
    @Named("android")
    @Singleton
    @JvmName("provideGeocodeMapperAndroid\$legacy_galrotro_location_core_release")
    internal fun provideGeocodeMapperAndroid(
        @Named("application_context") application: Context,
        logger: Logger
    ): GeocodeMapper {
        return GeocodeMapperAndroid(application, logger)
    }

    @Provides
    @Named("google_play")
    @Singleton
    @JvmName("provideGeocodeMapperGooglePlay\$legacy_galrotro_location_core_release")
    internal fun provideGeocodeMapperGooglePlay(logger: Logger): GeocodeMapper {
        // Needs only a Logger, unlike the Android mapper, which also takes the application
        // context.
        return GeocodeMapperGooglePlay(logger)
    }

    @Provides
    @Singleton
    @Named("BaseCountryDeterminer")
    @JvmName("provideBaseCountryDeterminer\$legacy_galrotro_location_core_release")
    internal fun provideBaseCountryDeterminer(
        locationController: LegacyLocationController,
        authController: AuthController,
        geocodeMapper: GeocodeMapper
    ): CountryDeterminer {
        // Observes the unqualified controller, the one built with a geocoder.
        return BaseCountryDeterminerImpl(locationController, authController, geocodeMapper)
    }

    @Provides
    @Singleton
    @Named("BaseCountryDeterminerWithoutGeocoding")
    @JvmName("provideBaseCountryDeterminerWithoutGeocoding\$legacy_galrotro_location_core_release")
    internal fun provideBaseCountryDeterminerWithoutGeocoding(
        @Named(LegacyLocationController.NO_GEOCODER)
        locationController: LegacyLocationController,
        authController: AuthController,
        geocodeMapper: GeocodeMapper
    ): CountryDeterminer {
        // Differs from the provider above only in taking the NO_GEOCODER controller; the named
        // arguments make clear which dependency fills each parameter.
        return BaseCountryDeterminerImpl(
            locationController = locationController,
            authController = authController,
            geocodeMapper = geocodeMapper
        )
    }
}
