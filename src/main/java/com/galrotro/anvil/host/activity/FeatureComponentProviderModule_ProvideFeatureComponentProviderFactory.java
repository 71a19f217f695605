/*
 * Reads the host's FeatureComponentProvider through the module instance and rejects a null result.
 * The class cannot be instantiated, so its static method is the only entry point.
 */
package com.galrotro.anvil.host.activity;

import com.galrotro.anvil.feature.FeatureComponentProvider;
import dagger.internal.Preconditions;

public final class FeatureComponentProviderModule_ProvideFeatureComponentProviderFactory {
  private FeatureComponentProviderModule_ProvideFeatureComponentProviderFactory() {
  }

  public static FeatureComponentProvider provideFeatureComponentProvider(
      FeatureComponentProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureComponentProvider());
  }
}
