/*
 * Reads the Activity-based navigation queue from SdkLegacyBridgingModule through one static
 * method. checkNotNullFromProvides makes a null from the module fail at once with
 * NullPointerException instead of reaching callers.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvideLegacyActivityNavigationQueueFactory {
  private SdkLegacyBridgingModule_ProvideLegacyActivityNavigationQueueFactory() {
  }

  public static com.galrotro.navigation.utils.DependencyFunctionCallingQueue<android.app.Activity> provideLegacyActivityNavigationQueue(SdkLegacyBridgingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyActivityNavigationQueue());
  }
}
