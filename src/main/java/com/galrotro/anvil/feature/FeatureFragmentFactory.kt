/*
 * Creates fragments from an injected map of providers keyed by class name, handing each match to
 * the scoping manager with the component passed to setup. Any other name falls back to the default
 * FragmentFactory.
 */
package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import javax.inject.Named

class FeatureFragmentFactory @Inject constructor(
  @Named(FRAGMENT_PROVIDERS_QUALIFIER) private val featureFragmentProviderMap: Map<String, FragmentFeatureProvider<*, *, *>>,
  private val featureScopingManager: FeatureScopingManager,
) : FragmentFactory() {
  /**
   * Assigned only by setup, so instantiating a mapped fragment before setup throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var componentProvider: FeatureComponentProvider

  fun setup(featureComponentProvider: FeatureComponentProvider) {
    componentProvider = featureComponentProvider
  }

  override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
    // Keys must equal the fully qualified class name that the FragmentManager asks for.
    val fragmentProvider: FragmentFeatureProvider<*, *, *> = featureFragmentProviderMap[className] ?: return super.instantiate(classLoader, className)
    return featureScopingManager.getScopedFeatureFragment(componentProvider, fragmentProvider)
  }

  companion object {
    const val FRAGMENT_PROVIDERS_QUALIFIER = "FragmentProviderMapQualifier"
  }
}
