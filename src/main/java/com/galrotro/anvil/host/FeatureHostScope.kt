package com.galrotro.anvil.host

import javax.inject.Scope

/** Scope of a feature host (activity) graph: one instance per host component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureHostScope
