/*
 * Calls SdkLegacyBridgingModule.provideGlobalNetworkInterceptors and returns its interceptor list;
 * checkNotNullFromProvides turns a null result into a NullPointerException, while an empty list
 * passes through unchanged.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvideGlobalNetworkInterceptorsFactory {
  private SdkLegacyBridgingModule_ProvideGlobalNetworkInterceptorsFactory() {
  }

  public static java.util.List<okhttp3.Interceptor> provideGlobalNetworkInterceptors(SdkLegacyBridgingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalNetworkInterceptors());
  }
}
