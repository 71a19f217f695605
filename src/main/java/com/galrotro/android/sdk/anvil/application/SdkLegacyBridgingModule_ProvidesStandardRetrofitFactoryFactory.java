/*
 * Builds the API factory from a base URL and an OkHttp client factory supplied by the caller, so
 * it depends on the other two bridging factories' outputs. A null result throws
 * NullPointerException.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory {
  private SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory() {
  }

  public static com.galrotro.api.contract.ApiFactoryFactory providesStandardRetrofitFactory(SdkLegacyBridgingModule instance, okhttp3.HttpUrl baseUrl, com.galrotro.api.contract.GalroTroOkHttpClientFactory okHttpClientFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesStandardRetrofitFactory(baseUrl, okHttpClientFactory));
  }
}
