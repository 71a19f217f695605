package com.galrotro.android.geofencing.dagger;

import android.content.SharedPreferences;
import com.galrotro.android.counting.CountingRepository;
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
public final class GeofencingModule_Companion_ProvidesCountingRepositoryFactory implements Factory<CountingRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GeofencingModule_Companion_ProvidesCountingRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CountingRepository get() {
    return providesCountingRepository(sharedPreferencesProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesCountingRepositoryFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeofencingModule_Companion_ProvidesCountingRepositoryFactory(sharedPreferencesProvider);
  }

  public static CountingRepository providesCountingRepository(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesCountingRepository(sharedPreferences));
  }
}
