/*
 * Static hook that asks the given module for the travel-time API wrapped around the given service;
 * a null result throws instead of being returned.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Preconditions;

/**
 * Calls GoogleMapsDirectionsModule.provideGoogleMapsDirectionsApi.
 */
public final class GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory {
  private GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory() {
  }

  public static GoogleMapsDirectionsApi provideGoogleMapsDirectionsApi(GoogleMapsDirectionsModule instance, GoogleMapsDirectionsService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapsDirectionsApi(service));
  }
}
