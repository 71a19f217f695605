package com.galrotro.anvil.application

import javax.inject.Scope

/** Scope of the SDK's Anvil application graph: one instance per application component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
