package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment

/**
 * Keeps one component per feature for the host's lifetime, so a fragment that is recreated gets the
 * component its first instance had.
 */
class FeatureScopingManager {
  private val components = HashMap<String, Any?>()

  fun getScopedFeatureFragment(componentProvider: FeatureComponentProvider, fragmentProvider: FragmentFeatureProvider<*, *, *>): Fragment {
    @Suppress("UNCHECKED_CAST")
    val provider = fragmentProvider as FragmentFeatureProvider<Fragment, Any?, Any?>
    val component = components.getOrPut(provider.name) { provider.provideComponent(componentProvider) }
    return provider.provideFragment(component)
  }
}
