package com.galrotro.android.location.dagger;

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
public final class LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  private final Provider<Logger> loggerProvider;

  public LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory(LocationModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeocodeMapper get() {
    return provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_release(module, loggerProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory create(LocationModule module, Provider<Logger> loggerProvider) {
    return new LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory(module, loggerProvider);
  }

  public static GeocodeMapper provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_release(LocationModule instance, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_release(logger));
  }
}
