package com.galrotro.android.geofencing.dagger;

import android.content.Context;
import com.google.android.gms.location.GeofencingClient;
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
public final class GeofencingModule_Companion_ProvidesGeofencingClientFactory implements Factory<GeofencingClient> {
  private final Provider<Context> contextProvider;

  public GeofencingModule_Companion_ProvidesGeofencingClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofencingClient get() {
    return providesGeofencingClient(contextProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesGeofencingClientFactory create(Provider<Context> contextProvider) {
    return new GeofencingModule_Companion_ProvidesGeofencingClientFactory(contextProvider);
  }

  public static GeofencingClient providesGeofencingClient(Context context) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesGeofencingClient(context));
  }
}
