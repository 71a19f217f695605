package com.belrelia.sdk.ui.base.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

@JvmName("navControllerOf")
fun getNavController(fragment: Fragment) = FragmentNavigationController(fragment)

fun Fragment.getNavController() = FragmentNavigationController(this)

val Fragment.navController
    @JvmName("navController") get() = FragmentNavigationController(this)

/**
 * Whether the destination is on the back stack or in the current graph.
 */
fun NavController.has(destId: Int) =
    runCatching { getBackStackEntry(destId) }.isSuccess || graph.findNode(destId) != null
