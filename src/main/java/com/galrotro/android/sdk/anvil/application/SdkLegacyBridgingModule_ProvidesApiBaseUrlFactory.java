/*
 * Returns SdkLegacyBridgingModule.providesApiBaseUrl unchanged, except that
 * checkNotNullFromProvides throws NullPointerException when the module gives null.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvidesApiBaseUrlFactory {
  private SdkLegacyBridgingModule_ProvidesApiBaseUrlFactory() {
  }

  public static okhttp3.HttpUrl providesApiBaseUrl(SdkLegacyBridgingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiBaseUrl());
  }
}
