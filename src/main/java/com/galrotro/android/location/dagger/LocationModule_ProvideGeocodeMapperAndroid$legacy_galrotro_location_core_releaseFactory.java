package com.galrotro.android.location.dagger;

import android.content.Context;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<Logger> loggerProvider;

  public LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory(LocationModule module, Provider<Context> applicationProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeocodeMapper get() {
    return provideGeocodeMapperAndroid$legacy_galrotro_location_core_release(module, applicationProvider.get(), loggerProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory create(LocationModule module, Provider<Context> applicationProvider, Provider<Logger> loggerProvider) {
    return new LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory(module, applicationProvider, loggerProvider);
  }

  public static GeocodeMapper provideGeocodeMapperAndroid$legacy_galrotro_location_core_release(LocationModule instance, Context application, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodeMapperAndroid$legacy_galrotro_location_core_release(application, logger));
  }
}
