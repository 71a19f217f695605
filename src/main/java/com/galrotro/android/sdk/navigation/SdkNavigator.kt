/*
 * Maps contract navigation destinations onto the SDK's navigation graph through the injected
 * controller abstraction. Shared destinations are matched by subtype and become a graph id plus an
 * argument bundle. App-only destinations throw IllegalArgumentException instead of navigating.
 */
package com.galrotro.android.sdk.navigation

import com.galrotro.android.payoutverify.view.PayoutVerifyFragmentArgs
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AppDestination
import com.galrotro.contract.navigation.destination.NavDestination
import com.galrotro.contract.navigation.destination.PayoutVerifyNavDestination
import com.galrotro.contract.navigation.destination.SharedDestination

class SdkNavigator(
    private val navController: NavControllerAbstraction,
) : Navigator {
    override fun navigate(destination: NavDestination) {
        when (destination) {
            is SharedDestination -> {
                when (destination) {
                    is PayoutVerifyNavDestination -> navController.navigate(
                        R.id.payout_verify_navigation,
                        PayoutVerifyFragmentArgs(destination.payoutMethod).toBundle(),
                    )
                }
            }
            is AppDestination -> throw IllegalArgumentException("GalroTro app specific routes are not supported")
        }
    }
}
