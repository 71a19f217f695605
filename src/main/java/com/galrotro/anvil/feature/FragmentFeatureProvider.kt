package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment

/**
 * F is out and P is in, so a provider can stand in where a wider fragment or narrower dependency
 * type is expected.
 */
interface FragmentFeatureProvider<out F : Fragment, C, in P> {
  /** Unique name of the Fragment */
  val name: String

  /** Component Provider */
  val provideComponent: (P) -> C

  /** Fragment Provider */
  val provideFragment: (C) -> F

  /**
   * The default name uses qualifiedName!!, which throws for local or anonymous fragment classes
   * because they have no qualified name.
   */
  companion object {
    /**
     * Create a multibindable [FragmentFeatureProvider]
     *
     * @param name The unique [name] of the feature. Will use the fully qualified name of [F] as a default value
     * @param createFragment Creates the feature fragment given a Component
     * @param createComponent Creates the feature component given some dependencies
     */
    inline fun <reified F : Fragment, C, P> create(
      noinline createFragment: (C) -> F,
      noinline createComponent: (P) -> C,
      name: String = F::class.qualifiedName!!,
    ): FragmentFeatureProvider<F, C, P> = object : FragmentFeatureProvider<F, C, P> {
      override val name: String = name
      override val provideComponent: (P) -> C = createComponent
      override val provideFragment: (C) -> F = createFragment
    }
  }
}
