/*
 * Static hook that asks the given module for the directions OkHttp client built from the context;
 * a null result throws instead of being returned, and the class has no instances.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import android.content.Context;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Calls GoogleMapsDirectionsModule.provideDirectionsOkHttpClient.
 */
public final class GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory {
  private GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory() {
  }

  public static OkHttpClient provideDirectionsOkHttpClient(GoogleMapsDirectionsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsOkHttpClient(context));
  }
}
