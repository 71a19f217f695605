package com.galrotro.contract.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Models data that can identify a navigation intent.
 *
 * Is meant to be used with [EXTRA_NAV_CONTROLLER_DATA]
 *
 * Production code should use [createIntent] with [NavControllerAbstraction] object
 * to create Intent with serialized [NavControllerData] as [EXTRA_NAV_CONTROLLER_DATA]
 *
 * Receiver Host Activities may read [EXTRA_NAV_CONTROLLER_DATA] to retrieve [NavControllerData]
 * as a hint to immediately navigate to, to allow for Intent-based navigation
 */
sealed class NavControllerData : Parcelable {
    @Parcelize
    data class ResId(val resId: Int, val args: Bundle?) : NavControllerData()

    @Parcelize
    data class DeepLinkUri(val deepLinkUri: Uri) : NavControllerData()

    @Parcelize
    data class ActionId(val actionId: Int) : NavControllerData()

    companion object {
        const val EXTRA_NAV_CONTROLLER_DATA = ".nav_controller_data"

        fun createIntent(
            context: Context,
            hostActivityClass: Class<out Activity>,
            body: (NavControllerAbstraction) -> Unit,
        ): Intent {
            val intent = Intent(context, hostActivityClass)
            // body runs synchronously against this intent. Each navigate call writes the same
            // extra key, so the last call overwrites earlier ones. If body calls nothing, the
            // intent has no nav controller extra.
            body(object : NavControllerAbstraction {
                // Only the destination is serialized. The options passed here are not written to
                // the intent.
                override fun navigate(
                    resId: Int,
                    args: Bundle?,
                    vararg options: NavControllerAbstraction.Option,
                ) {
                    val data = ResId(resId, args)
                    intent.putExtra(EXTRA_NAV_CONTROLLER_DATA, data)
                }

                override fun navigate(
                    deepLinkUri: Uri,
                    vararg options: NavControllerAbstraction.Option,
                ) {
                    val data = DeepLinkUri(deepLinkUri)
                    intent.putExtra(EXTRA_NAV_CONTROLLER_DATA, data)
                }

                override fun navigate(
                    actionId: Int,
                    vararg options: NavControllerAbstraction.Option,
                ) {
                    val data = ActionId(actionId)
                    intent.putExtra(EXTRA_NAV_CONTROLLER_DATA, data)
                }
            })
            // The abstraction keeps a reference to this intent, so any navigate call made after
            // return would still change it.
            return intent
        }
    }
}
