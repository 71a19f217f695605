/*
 * Each navigate call is wrapped in a lambda, and NavControllerData.createIntent puts it into an
 * Intent for the host activity class. That activity is then started right away. Nothing is queued
 * here: each call starts its own activity.
 */
package com.galrotro.navigation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.NavControllerData
import kotlin.reflect.KClass

/**
 * Navigation without a NavController: starts the host activity with the destination as its
 * [NavControllerData.EXTRA_NAV_CONTROLLER_DATA], which the host navigates to when it opens.
 */
class ActivityQueueNavController(
    private val context: Context,
    private val hostActivityClass: KClass<out Activity>,
) : NavControllerAbstraction {
    private fun start(body: (NavControllerAbstraction) -> Unit) {
        val intent = NavControllerData.createIntent(context, hostActivityClass.java, body)
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK. From an activity, the new screen joins that activity's task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * All three overloads pass their arguments on unchanged; *options spreads the vararg array
     * again, so the options keep their order.
     */
    override fun navigate(resId: Int, args: Bundle?, vararg options: NavControllerAbstraction.Option) =
        start { it.navigate(resId, args, *options) }

    override fun navigate(deepLinkUri: Uri, vararg options: NavControllerAbstraction.Option) =
        start { it.navigate(deepLinkUri, *options) }

    override fun navigate(actionId: Int, vararg options: NavControllerAbstraction.Option) =
        start { it.navigate(actionId, *options) }
}
