package com.galrotro.android.geofencing.receiver;

import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class DeviceRebootReceiver_MembersInjector implements MembersInjector<DeviceRebootReceiver> {
  private final Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider;

  public DeviceRebootReceiver_MembersInjector(Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider) {
    this.geofenceWorkRepositoryProvider = geofenceWorkRepositoryProvider;
  }

  public static MembersInjector<DeviceRebootReceiver> create(Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider) {
    return new DeviceRebootReceiver_MembersInjector(geofenceWorkRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceRebootReceiver instance) {
    injectGeofenceWorkRepository(instance, geofenceWorkRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.geofencing.receiver.DeviceRebootReceiver.geofenceWorkRepository")
  public static void injectGeofenceWorkRepository(DeviceRebootReceiver instance, GeofencingWorkRepository geofenceWorkRepository) {
    instance.geofenceWorkRepository = geofenceWorkRepository;
  }
}
