/*
 * Implements NavControllerAbstraction by forwarding each navigate call to one of two backends.
 * When an androidx NavController is passed in, calls go to an AndroidXNavController; otherwise
 * they go to an ActivityQueueNavController built from the context and the host activity class.
 */
package com.galrotro.navigation.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.galrotro.contract.navigation.NavControllerAbstraction
import kotlin.reflect.KClass

class GalroTroNavController(
    androidXNavController: NavController?,
    context: Context,
    hostActivityClass: KClass<out Activity>
) : NavControllerAbstraction {

    private val navControllerNavigator: AndroidXNavController? =
        androidXNavController?.let { AndroidXNavController(it) }
    private val navControllerActivityQueue = ActivityQueueNavController(context, hostActivityClass)

    /**
     * Picks the backend on every call. Because navControllerNavigator is fixed at construction, a
     * given instance always uses the same one.
     */
    private fun navigatorDelegate(body: NavControllerAbstraction.() -> Unit) {
        return body(navControllerNavigator ?: navControllerActivityQueue)
    }

    override fun navigate(
        resId: Int,
        args: Bundle?,
        vararg options: NavControllerAbstraction.Option
    ) {
        navigatorDelegate {
            // The spread operator passes the vararg options on unchanged.
            navigate(resId, args, *options)
        }
    }

    override fun navigate(deepLinkUri: Uri, vararg options: NavControllerAbstraction.Option) {
        navigatorDelegate {
            navigate(deepLinkUri, *options)
        }
    }

    override fun navigate(actionId: Int, vararg options: NavControllerAbstraction.Option) {
        navigatorDelegate {
            navigate(actionId, *options)
        }
    }

}
