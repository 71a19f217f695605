/*
 * Calls NavigationHostModule's provideNavHostFragmentProvider and returns its result;
 * Preconditions throws if that method returns null.
 */
package com.galrotro.navigation.di;

import com.galrotro.anvil.feature.FragmentFeatureProvider;
import dagger.internal.Preconditions;

public final class NavigationHostModule_ProvideNavHostFragmentProviderFactory {
  /**
   * The private constructor leaves the static method as the only entry point.
   */
  private NavigationHostModule_ProvideNavHostFragmentProviderFactory() {
  }

  public static FragmentFeatureProvider<?, ?, ?> provideNavHostFragmentProvider(
      NavigationHostModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavHostFragmentProvider());
  }
}
