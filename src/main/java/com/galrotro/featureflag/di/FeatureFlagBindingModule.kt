/*
 * A Dagger module that binds FeatureFlagRepository to FeatureFlagRepositoryImpl, scoped
 * @Singleton.
 */
package com.galrotro.featureflag.di

import com.galrotro.featureflag.core.repository.FeatureFlagRepository
import com.galrotro.featureflag.data.repository.FeatureFlagRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class FeatureFlagBindingModule {
    @Binds
    @Singleton
    abstract fun bindsFeatureFlagRepository(impl: FeatureFlagRepositoryImpl): FeatureFlagRepository
}
