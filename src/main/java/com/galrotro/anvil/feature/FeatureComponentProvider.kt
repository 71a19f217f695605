package com.galrotro.anvil.feature

/**
 * A host component that the features' providers build their components from; each feature casts it
 * to the provider interface of its own component.
 */
interface FeatureComponentProvider
