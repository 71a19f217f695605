package com.galrotro.android.geofencing.worker;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl;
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
public final class GeofenceRegistrationWorker_MembersInjector implements MembersInjector<GeofenceRegistrationWorker> {
  private final Provider<GeofenceRegistrationControllerImpl> geofenceRegistrationControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public GeofenceRegistrationWorker_MembersInjector(Provider<GeofenceRegistrationControllerImpl> geofenceRegistrationControllerProvider, Provider<CrashReporter> crashReporterProvider) {
    this.geofenceRegistrationControllerProvider = geofenceRegistrationControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<GeofenceRegistrationWorker> create(Provider<GeofenceRegistrationControllerImpl> geofenceRegistrationControllerProvider, Provider<CrashReporter> crashReporterProvider) {
    return new GeofenceRegistrationWorker_MembersInjector(geofenceRegistrationControllerProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(GeofenceRegistrationWorker instance) {
    injectGeofenceRegistrationController(instance, geofenceRegistrationControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker.geofenceRegistrationController")
  public static void injectGeofenceRegistrationController(GeofenceRegistrationWorker instance, GeofenceRegistrationControllerImpl geofenceRegistrationController) {
    instance.geofenceRegistrationController = geofenceRegistrationController;
  }

  @InjectedFieldSignature("com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker.crashReporter")
  public static void injectCrashReporter(GeofenceRegistrationWorker instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
