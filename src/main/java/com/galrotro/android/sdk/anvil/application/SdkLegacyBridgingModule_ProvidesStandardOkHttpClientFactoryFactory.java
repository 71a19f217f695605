/*
 * Builds the standard OkHttp client factory by handing both interceptor lists to the module in the
 * order full-span first, network second. The caller supplies both lists, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory {
  private SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory() {
  }

  public static com.galrotro.api.contract.GalroTroOkHttpClientFactory providesStandardOkHttpClientFactory(SdkLegacyBridgingModule instance, java.util.List<okhttp3.Interceptor> fullSpanInterceptors, java.util.List<okhttp3.Interceptor> networkInterceptors) {
    return Preconditions.checkNotNullFromProvides(instance.providesStandardOkHttpClientFactory(fullSpanInterceptors, networkInterceptors));
  }
}
