package com.galrotro.contract.navigation

import androidx.navigation.NavController
import com.galrotro.contract.navigation.destination.NavDestination

/** Routes a screen's destination to where it is shown. */
interface Navigator {
    fun navigate(destination: NavDestination)
}

/** An activity that hosts a NavController. */
interface NavControllerHostActivity {
    fun findNavController(): NavController
}
