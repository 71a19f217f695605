package com.galrotro.anvil.host.activity

import androidx.fragment.app.FragmentFactory

/** A host component that builds the fragments of its features. */
interface FeatureHostFragmentFactoryProvider {
  val fragmentFactory: FragmentFactory
}
