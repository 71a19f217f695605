/*
 * Supplies a singleton lifecycle-aware scheduler over FragmentActivity. Including the binding
 * module means that installing this module also installs both navigation queue bindings.
 */
package com.galrotro.android.sdk.dagger.modules

import androidx.fragment.app.FragmentActivity

import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module(includes = [SdkNavigationBridgeBindingModule::class])
class SdkNavigationBridgeModule {

    @Singleton
    @Named("GlobalContextPoolLifecycleAwareScheduler")
    @Provides
    fun provideLegacyNavigationScheduler(): ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> {
        return ContextPoolLifecycleAwareScheduler()
    }
}
