package com.galrotro.featureflag.di

import dagger.Module

/**
 * Lets the older code reach the feature flags; it binds nothing beyond FeatureFlagBindingModule.
 */
@Module(includes = [FeatureFlagBindingModule::class])
object LegacyFeatureFlagBridgeModule
