package com.galrotro.android.sdk.dagger.modules

import com.galrotro.domain.common.constraint.FeatureFlag
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The SDK runs every feature at its normal setting.
 */
@Module
object SdkFeatureFlagsModule {
    @Provides
    @Singleton
    fun providesFeatureFlags(): Set<@JvmSuppressWildcards FeatureFlag> =
        FeatureFlag.Id.values().map { FeatureFlag(it, it.isNormallyEnabled) }.toSet()
}
