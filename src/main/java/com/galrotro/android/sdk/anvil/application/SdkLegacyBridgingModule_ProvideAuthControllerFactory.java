/*
 * Exposes SdkLegacyBridgingModule.provideAuthController as a static call, passing the result
 * through checkNotNullFromProvides, which throws NullPointerException if the module returns null.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvideAuthControllerFactory {
  private SdkLegacyBridgingModule_ProvideAuthControllerFactory() {
  }

  public static com.galrotro.android.contract.AuthController provideAuthController(SdkLegacyBridgingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthController());
  }
}
