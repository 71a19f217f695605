package com.galrotro.anvil.host

import com.galrotro.anvil.feature.FeatureFragmentFactory
import com.galrotro.anvil.feature.FragmentFeatureProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FeatureHostModule {
  /** The multibound fragment providers keyed by their fragment's name, as FeatureFragmentFactory looks them up. */
  @Provides
  @FeatureHostScope
  @Named(FeatureFragmentFactory.FRAGMENT_PROVIDERS_QUALIFIER)
  fun providesFragmentProviderMap(
    @Named(FeatureFragmentFactory.FRAGMENT_PROVIDERS_QUALIFIER) providers: Set<@JvmSuppressWildcards FragmentFeatureProvider<*, *, *>>,
  ): Map<String, FragmentFeatureProvider<*, *, *>> = providers.associateBy { it.name }
}
