/*
 * Static hook that asks the given module for the unnamed directions service made from the given
 * Retrofit; a null result throws instead of being returned.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Calls GoogleMapsDirectionsModule.provideDirectionsService.
 */
public final class GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory {
  private GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory() {
  }

  public static GoogleMapsDirectionsService provideDirectionsService(GoogleMapsDirectionsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsService(retrofit));
  }
}
