package com.galrotro.navigation.utils

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.NavigatorFactory

/** A [NavigatorFactory] that names the navigator type it builds. */
interface GalroTroNavigatorFactory<N : Navigator> : NavigatorFactory {
    override fun createNavigator(navController: NavController?, activity: Activity): N
}
