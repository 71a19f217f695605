/*
 * Supplies a FeatureDependencyGraph on request; of wraps one fixed dependency and builds a new
 * graph on every provide call.
 */
package com.galrotro.android.dagger.view

interface FeatureDependencyGraphProvider<T : Any> {
  fun provide(): FeatureDependencyGraph<T>

  companion object {
    fun <T: Any> of(dependency: T): FeatureDependencyGraphProvider<T> = object : FeatureDependencyGraphProvider<T> {
      override fun provide(): FeatureDependencyGraph<T> = FeatureDependencyGraph(dependency)
    }
  }
}
