/*
 * Static hook that asks the given module for the directions Retrofit, passing the OkHttp client
 * and scheduler factory it is built on; a null result throws instead of being returned, and the
 * class has no instances.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Calls GoogleMapsDirectionsModule.provideDirectionsRetrofit.
 */
public final class GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory {
  private GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory() {
  }

  public static Retrofit provideDirectionsRetrofit(GoogleMapsDirectionsModule instance, OkHttpClient okHttpClient, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsRetrofit(okHttpClient, rxSchedulerFactory));
  }
}
