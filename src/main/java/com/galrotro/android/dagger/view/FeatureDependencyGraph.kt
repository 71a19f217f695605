package com.galrotro.android.dagger.view

/** The dependencies a feature's view is built with. */
class FeatureDependencyGraph<T : Any>(val dependency: T)
