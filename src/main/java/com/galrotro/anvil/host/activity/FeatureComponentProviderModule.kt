package com.galrotro.anvil.host.activity

import com.galrotro.anvil.feature.FeatureComponentProvider
import dagger.Module
import dagger.Provides

/**
 * Hands the host component to the feature graphs built inside it; the provider is read only when a
 * feature asks, after the host component was built.
 */
@Module
class FeatureComponentProviderModule(private val provider: FeatureComponentProviderProvider) {
  interface FeatureComponentProviderProvider {
    operator fun invoke(): FeatureComponentProvider
  }

  @Provides
  fun provideFeatureComponentProvider(): FeatureComponentProvider = provider()
}
