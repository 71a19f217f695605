package com.galrotro.android.geofencing.dagger;

import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.squareup.sqldelight.db.SqlDriver;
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
public final class GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory implements Factory<GeofencingDatabase> {
  private final Provider<SqlDriver> driverProvider;

  public GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory(Provider<SqlDriver> driverProvider) {
    this.driverProvider = driverProvider;
  }

  @Override
  public GeofencingDatabase get() {
    return providesGeofencingDatabase(driverProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory create(Provider<SqlDriver> driverProvider) {
    return new GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory(driverProvider);
  }

  public static GeofencingDatabase providesGeofencingDatabase(SqlDriver driver) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesGeofencingDatabase(driver));
  }
}
