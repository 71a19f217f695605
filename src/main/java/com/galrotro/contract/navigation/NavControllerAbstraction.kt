package com.galrotro.contract.navigation

import android.net.Uri
import android.os.Bundle

/**
 * Provides decoupled access to necessary subset of capabilities of androidx.navigation.NavController
 */
interface NavControllerAbstraction {

    /**
     * Options are varargs, so a single navigate call may carry zero, one or several of them.
     */
    sealed class Option {

        sealed class PopUpToTarget {
            data class Route(val route: String) : PopUpToTarget()
            data class ResId(val resId: Int) : PopUpToTarget()
        }

        /**
         * inclusive defaults to false, which keeps the target itself on the back stack, following
         * NavController popUpTo semantics.
         */
        data class PopUpTo(val target: PopUpToTarget, val inclusive: Boolean = false) : Option()

        object SingleTop : Option()
    }

    /**
     * See androidx.navigation.NavController.navigate(int resId, Bundle args, Option[] options)
     */
    fun navigate(
        resId: Int,
        args: Bundle? = null,
        vararg options: Option,
    )

    /**
     * See androidx.navigation.NavController.navigate(Uri deepLinkUri, Option[] options)
     */
    fun navigate(
        deepLinkUri: Uri,
        vararg options: Option,
    )

    /**
     * See NavController.navigate(int actionId, Option[] options)
     */
    fun navigate(
        actionId: Int,
        vararg options: Option,
    )
}
