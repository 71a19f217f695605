package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.controller.PreferencesLocation;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory implements Factory<LegacyLocationController> {
  private final LocationControllerModule module;

  private final Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<PreferencesLocation> preferencesProvider;

  private final Provider<GeocodeMapper> geocodeMapperProvider;

  private final Provider<PermissionChecker> checkerProvider;

  public LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory(LocationControllerModule module, Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<PreferencesLocation> preferencesProvider, Provider<GeocodeMapper> geocodeMapperProvider, Provider<PermissionChecker> checkerProvider) {
    this.module = module;
    this.fusedLocationProviderApiWrapperProvider = fusedLocationProviderApiWrapperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.geocodeMapperProvider = geocodeMapperProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public LegacyLocationController get() {
    return provideLocationController$legacy_galrotro_location_core_release(module, fusedLocationProviderApiWrapperProvider.get(), rxSchedulerFactoryProvider.get(), preferencesProvider.get(), geocodeMapperProvider.get(), checkerProvider.get());
  }

  public static LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory create(LocationControllerModule module, Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<PreferencesLocation> preferencesProvider, Provider<GeocodeMapper> geocodeMapperProvider, Provider<PermissionChecker> checkerProvider) {
    return new LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory(module, fusedLocationProviderApiWrapperProvider, rxSchedulerFactoryProvider, preferencesProvider, geocodeMapperProvider, checkerProvider);
  }

  public static LegacyLocationController provideLocationController$legacy_galrotro_location_core_release(LocationControllerModule instance, FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper, RxSchedulerFactory2 rxSchedulerFactory, PreferencesLocation preferences, GeocodeMapper geocodeMapper, PermissionChecker checker) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationController$legacy_galrotro_location_core_release(fusedLocationProviderApiWrapper, rxSchedulerFactory, preferences, geocodeMapper, checker));
  }
}
