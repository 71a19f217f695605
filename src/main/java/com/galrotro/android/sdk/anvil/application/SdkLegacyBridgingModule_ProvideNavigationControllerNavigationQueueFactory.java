/*
 * Reads the NavController navigation queue from SdkLegacyBridgingModule through one static method.
 * Like the Activity queue's factory, it rejects a null module result with NullPointerException
 * through checkNotNullFromProvides.
 */
package com.galrotro.android.sdk.anvil.application;

import dagger.internal.Preconditions;

public final class SdkLegacyBridgingModule_ProvideNavigationControllerNavigationQueueFactory {
  private SdkLegacyBridgingModule_ProvideNavigationControllerNavigationQueueFactory() {
  }

  public static com.galrotro.navigation.utils.DependencyFunctionCallingQueue<androidx.navigation.NavController> provideNavigationControllerNavigationQueue(SdkLegacyBridgingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationControllerNavigationQueue());
  }
}
