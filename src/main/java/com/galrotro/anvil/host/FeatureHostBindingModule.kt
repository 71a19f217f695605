/*
 * Binds FeatureFragmentFactory as the FragmentFactory of the FeatureHostScope graph, with a single
 * instance per component because of the scope annotation.
 */
package com.galrotro.anvil.host

import androidx.fragment.app.FragmentFactory
import com.galrotro.anvil.feature.FeatureFragmentFactory
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(FeatureHostScope::class)
abstract class FeatureHostBindingModule {

  @Binds
  @FeatureHostScope
  abstract fun bindsFragmentFactory(
    featureFragmentFactory: FeatureFragmentFactory,
  ): FragmentFactory
}
