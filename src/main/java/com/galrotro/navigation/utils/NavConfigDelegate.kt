/*
 * Builds a NavDelegate for a Fragment that maps the NavArgs type NA to destination ND. It passes
 * requireArguments as a lambda, so the arguments are read only when that lambda runs.
 */
package com.galrotro.navigation.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.NavDestination

inline fun <reified NA : NavArgs, reified ND : NavDestination> Fragment.navConfig(noinline mapper: (args: NA) -> ND): NavDelegate<NA, ND> {
    return NavDelegate(
        clazz = NA::class,
        getArguments = { requireArguments() },
        mapper = mapper,
    )
}
