/*
 * Adapts an androidx NavController to NavControllerAbstraction. Each navigate overload forwards to
 * the matching NavController call after createNavOptions turns the abstraction's options into
 * NavOptions.
 */
package com.galrotro.navigation.utils

import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions
import com.galrotro.contract.navigation.NavControllerAbstraction

class AndroidXNavController(
    private val navController: NavController
) : NavControllerAbstraction {
    companion object {

        /**
         * Returns null when no options are given, so NavController keeps its defaults. Options are
         * applied in order, so with several PopUpTo options the last one's target and inclusive
         * flag win. SingleTop sets launchSingleTop, and option types other than these two are
         * ignored.
         */
        fun createNavOptions(options: Array<out NavControllerAbstraction.Option>): NavOptions? {
            return (options.takeIf { it.isNotEmpty() })?.let {
                navOptions {
                    it.forEach { option ->

                        if (option is NavControllerAbstraction.Option.PopUpTo) {
                            buildPopUpToOptions(option).also {
                                when (val target = option.target) {
                                    is NavControllerAbstraction.Option.PopUpToTarget.ResId -> {
                                        popUpTo(target.resId, it)
                                    }
                                    is NavControllerAbstraction.Option.PopUpToTarget.Route -> {
                                        popUpTo(target.route, it)
                                    }
                                }
                            }
                        }

                        if (option is NavControllerAbstraction.Option.SingleTop) {
                            launchSingleTop = true
                        }
                    }
                }
            }
        }

        /**
         * Returns a PopUpToBuilder block that copies only the inclusive flag, so whether the
         * target entry itself is popped follows the option.
         */
        private fun buildPopUpToOptions(target: NavControllerAbstraction.Option.PopUpTo): PopUpToBuilder.() -> Unit {
            return {
                inclusive = target.inclusive
            }
        }
    }


    override fun navigate(
        resId: Int,
        args: Bundle?,
        vararg options: NavControllerAbstraction.Option
    ) {
        // args may be null and is passed through unchanged.
        this.navController.navigate(resId, args, createNavOptions(options))
    }

    override fun navigate(deepLinkUri: Uri, vararg options: NavControllerAbstraction.Option) {
        this.navController.navigate(deepLinkUri, createNavOptions(options))
    }

    /**
     * Wraps the id in ActionOnlyNavDirections, which carries no arguments.
     */
    override fun navigate(actionId: Int, vararg options: NavControllerAbstraction.Option) {
        this.navController.navigate(ActionOnlyNavDirections(actionId), createNavOptions(options))
    }

}
