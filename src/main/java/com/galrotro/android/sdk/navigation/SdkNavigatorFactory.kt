/*
 * Builds an SdkNavigator for a given activity and optional NavController, wrapping both with the
 * host activity class in a GalroTroNavController so every navigation call goes through that
 * abstraction.
 */
package com.galrotro.android.sdk.navigation

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.navigation.utils.GalroTroNavController
import com.galrotro.navigation.utils.GalroTroNavigatorFactory
import kotlin.reflect.KClass

public class SdkNavigatorFactory(private val hostActivityClass: KClass<out Activity>) :
    GalroTroNavigatorFactory<SdkNavigator> {
    override fun createNavigator(
        navController: NavController?,
        activity: Activity,
    ): SdkNavigator {
        return SdkNavigator(
            navController = GalroTroNavController(navController, activity, hostActivityClass),
        )
    }
}
