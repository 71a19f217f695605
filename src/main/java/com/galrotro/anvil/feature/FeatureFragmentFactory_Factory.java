/*
 * Dagger factory that builds FeatureFragmentFactory instances from a provider of the feature
 * fragment provider map and a provider of the FeatureScopingManager. Both providers are stored
 * when the factory is built and read again on every get() call.
 */
package com.galrotro.anvil.feature;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FeatureFragmentFactory_Factory implements Factory<FeatureFragmentFactory> {
  private final Provider<Map<String, FragmentFeatureProvider<?, ?, ?>>> featureFragmentProviderMapProvider;

  private final Provider<FeatureScopingManager> featureScopingManagerProvider;

  public FeatureFragmentFactory_Factory(
      Provider<Map<String, FragmentFeatureProvider<?, ?, ?>>> featureFragmentProviderMapProvider, Provider<FeatureScopingManager> featureScopingManagerProvider) {
    this.featureFragmentProviderMapProvider = featureFragmentProviderMapProvider;
    this.featureScopingManagerProvider = featureScopingManagerProvider;
  }

  @Override
  public FeatureFragmentFactory get() {
    // Each call asks both providers for their current values and builds a new instance, so it
    // reuses nothing itself.
    return newInstance(featureFragmentProviderMapProvider.get(), featureScopingManagerProvider.get());
  }

  public static FeatureFragmentFactory_Factory create(
      Provider<Map<String, FragmentFeatureProvider<?, ?, ?>>> featureFragmentProviderMapProvider, Provider<FeatureScopingManager> featureScopingManagerProvider) {
    return new FeatureFragmentFactory_Factory(featureFragmentProviderMapProvider, featureScopingManagerProvider);
  }

  /**
   * Lets callers that already hold the map and manager build the factory without going through
   * providers.
   */
  public static FeatureFragmentFactory newInstance(
      Map<String, FragmentFeatureProvider<?, ?, ?>> featureFragmentProviderMap,
      FeatureScopingManager featureScopingManager) {
    return new FeatureFragmentFactory(featureFragmentProviderMap, featureScopingManager);
  }
}
