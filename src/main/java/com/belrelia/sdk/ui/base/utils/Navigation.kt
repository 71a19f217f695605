package com.belrelia.sdk.ui.base.utils

import androidx.fragment.app.Fragment

fun getNavController(fragment: Fragment) = FragmentNavigationController(fragment)

fun Fragment.getNavController() = FragmentNavigationController(this)

val Fragment.navController get() = FragmentNavigationController(this)
