package com.galrotro.android.mapbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class MapboxInitializerModule_ProvideMapboxInitializerFactory implements Factory<MapboxInitializer> {
  @Override
  public MapboxInitializer get() {
    return provideMapboxInitializer();
  }

  public static MapboxInitializerModule_ProvideMapboxInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapboxInitializer provideMapboxInitializer() {
    return Preconditions.checkNotNullFromProvides(MapboxInitializerModule.INSTANCE.provideMapboxInitializer());
  }

  private static final class InstanceHolder {
    private static final MapboxInitializerModule_ProvideMapboxInitializerFactory INSTANCE = new MapboxInitializerModule_ProvideMapboxInitializerFactory();
  }
}
