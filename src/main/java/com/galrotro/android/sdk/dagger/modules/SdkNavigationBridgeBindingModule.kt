/*
 * Binds the two concrete navigation queues to DependencyFunctionCallingQueue, one for Activity and
 * one for NavController. As singletons, every injection site in the component shares one queue for
 * each target type.
 */
package com.galrotro.android.sdk.dagger.modules

import android.app.Activity

import androidx.navigation.NavController

import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.galrotro.navigation.utils.LegacyActivityNavigationQueueImpl
import com.galrotro.navigation.utils.NavigationControllerNavigationQueueImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class SdkNavigationBridgeBindingModule {
    /**
     * The type argument tells the two bindings apart, so no qualifier is needed.
     */
    @Binds
    @Singleton
    abstract fun bindActivityNavigationQueue(
        legacyActivityNavigationQueue: LegacyActivityNavigationQueueImpl
    ): DependencyFunctionCallingQueue<Activity>

    @Binds
    @Singleton
    abstract fun bindNavigationControllerNavigationQueue(
        navControllerNavigationQueue: NavigationControllerNavigationQueueImpl
    ): DependencyFunctionCallingQueue<NavController>
}
