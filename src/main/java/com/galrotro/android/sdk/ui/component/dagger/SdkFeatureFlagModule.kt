package com.galrotro.android.sdk.ui.component.dagger

import dagger.Module

/**
 * The SDK's feature flags come from SdkComponent (SdkFeatureFlagsModule).
 */
@Module
object SdkFeatureFlagModule
