/*
 * Calls FeatureHostModule's method that builds the fragment provider map and fails if that method
 * returns null. The class cannot be instantiated, so its static method is the only way in.
 */
package com.galrotro.anvil.host;

import com.galrotro.anvil.feature.FragmentFeatureProvider;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;

public final class FeatureHostModule_ProvidesFragmentProviderMapFactory {
  private FeatureHostModule_ProvidesFragmentProviderMapFactory() {
  }

  public static Map<String, FragmentFeatureProvider<?, ?, ?>> providesFragmentProviderMap(
      FeatureHostModule instance, Set<FragmentFeatureProvider<?, ?, ?>> providers) {
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentProviderMap(providers));
  }
}
