package com.galrotro.contract.navigation

import android.app.Activity
import androidx.navigation.NavController

/** Builds the navigator of a screen, around its NavController when it has one. */
interface NavigatorFactory {
    fun createNavigator(navController: NavController?, activity: Activity): Navigator
}
