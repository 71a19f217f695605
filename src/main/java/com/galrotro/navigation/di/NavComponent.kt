package com.galrotro.navigation.di

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.galrotro.navigation.view.GalroTroNavHostFragment

/** Builds the host's nav host fragment. */
interface NavComponent {
    val navHostFragment: GalroTroNavHostFragment
}

interface NavComponentProvider {
    fun provideNavHostComponent(): NavComponent
}

/** The queue of navigation calls that need the host activity; the host binds it while resumed. */
interface LegacyActivityQueueProvider {
    val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
}

/** The queue of navigation calls that need the host's NavController; the host binds it while resumed. */
interface NavigationComponentsQueueProvider {
    val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>
}
