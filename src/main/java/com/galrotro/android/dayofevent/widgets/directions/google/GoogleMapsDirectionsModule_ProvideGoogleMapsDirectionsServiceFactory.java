/*
 * Static hook that asks the given module for the "default"-named directions service, which takes
 * no inputs; a null result throws instead of being returned.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Preconditions;

/**
 * Calls GoogleMapsDirectionsModule.provideGoogleMapsDirectionsService.
 */
public final class GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsServiceFactory {
  private GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsServiceFactory() {
  }

  public static GoogleMapsDirectionsService provideGoogleMapsDirectionsService(GoogleMapsDirectionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapsDirectionsService());
  }
}
