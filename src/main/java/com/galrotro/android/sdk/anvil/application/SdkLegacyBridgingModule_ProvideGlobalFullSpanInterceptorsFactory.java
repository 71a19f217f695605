/*
 * Calls SdkLegacyBridgingModule.provideGlobalFullSpanInterceptors and returns its interceptor list
 * unchanged, except that checkNotNullFromProvides throws NullPointerException when the module
 * returns null instead of a list.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvideGlobalFullSpanInterceptorsFactory {
  private SdkLegacyBridgingModule_ProvideGlobalFullSpanInterceptorsFactory() {
  }

  public static java.util.List<okhttp3.Interceptor> provideGlobalFullSpanInterceptors(SdkLegacyBridgingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalFullSpanInterceptors());
  }
}
