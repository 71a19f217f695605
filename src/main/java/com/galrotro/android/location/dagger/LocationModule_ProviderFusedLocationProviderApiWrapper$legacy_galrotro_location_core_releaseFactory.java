package com.galrotro.android.location.dagger;

import android.content.Context;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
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
public final class LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory implements Factory<FusedLocationProviderApiWrapper> {
  private final LocationModule module;

  private final Provider<Context> applicationProvider;

  public LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory(LocationModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderApiWrapper get() {
    return providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_release(module, applicationProvider.get());
  }

  public static LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory create(LocationModule module, Provider<Context> applicationProvider) {
    return new LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory(module, applicationProvider);
  }

  public static FusedLocationProviderApiWrapper providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_release(LocationModule instance, Context application) {
    return Preconditions.checkNotNullFromProvides(instance.providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_release(application));
  }
}
