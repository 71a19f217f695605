package com.galrotro.navigation.utils

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.contract.navigation.Navigator

/** Builds a navigator for a screen, around its NavController when it has one. */
interface GalroTroNavigatorFactory<N : Navigator> {
    fun createNavigator(navController: NavController?, activity: Activity): N
}
