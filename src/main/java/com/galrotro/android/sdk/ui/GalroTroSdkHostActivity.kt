/*
 * Hosts the SDK's NavController screens in an activity laid out behind the system bars. onCreate
 * builds the feature host component through FeatureHostActivityHelper and sets the layout holding
 * the nav host fragment. It then optionally performs one initial navigation from an intent extra.
 * Finally it registers a listener that finishes the activity when the empty start destination is
 * shown. Navigation queues are bound only while the activity is resumed, and new intents are
 * handled as deep links.
 */
package com.galrotro.android.sdk.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent
import com.galrotro.android.sdk.anvil.application.SdkApplicationComponent
import com.galrotro.anvil.host.activity.FeatureHostActivityHelper
import com.galrotro.contract.navigation.NavControllerData
import com.galrotro.contract.navigation.NavControllerHostActivity
import com.galrotro.navigation.view.EmptyFragment

class GalroTroSdkHostActivity :
    AppCompatActivity(),
    NavControllerHostActivity {
    override fun findNavController(): NavController {
        return navController()
    }

    /**
     * lazy keeps a single listener instance, so the later remove call matches the one that was
     * added. The destination is identified by its label equal to EmptyFragment's simple class
     * name.
     */
    private val startDestinationAvoidingListener by lazy {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.label == EmptyFragment::class.java.simpleName) {
                finish() // avoid staying on the empty start location
            }
        }
    }

    private lateinit var helper: FeatureHostActivityHelper<SdkActivityHostComponent>

    /**
     * The system UI flags are applied before super.onCreate and before any content view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // lay out behind the system bars
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        super.onCreate(savedInstanceState)

        // helper is lateinit and is read in onResume and onPause, so it must be assigned here
        // first.
        helper = FeatureHostActivityHelper.onCreate(this) {
            SdkApplicationComponent.createFeatureHostActivityComponent()
        }

        // navController() looks up nav_host_fragment in this layout, so it cannot be called before
        // this line.
        setContentView(R.layout.galrotro_androidx_feature_host_activity)

        // This extra is optional. When present on a fresh start, one initial navigation runs in
        // the form its subtype selects.
        val navControllerData = intent.getParcelableExtra<NavControllerData?>(".nav_controller_data")
        // Skipping this when state is restored keeps the initial navigation from running again on
        // recreation.
        if (navControllerData != null && savedInstanceState == null) {
            val navController = navController()
            when (navControllerData) {
                is NavControllerData.ActionId -> {
                    navController.navigate(navControllerData.actionId)
                }
                is NavControllerData.DeepLinkUri -> {
                    navController.navigate(navControllerData.deepLinkUri)
                }
                is NavControllerData.ResId -> {
                    navController.navigate(navControllerData.resId, navControllerData.args)
                }
            }
        }

        // The listener is added after the initial navigation. NavController reports the current
        // destination on registration, so an empty start destination finishes at once.
        navController().addOnDestinationChangedListener(startDestinationAvoidingListener)
    }

    override fun onResume() {
        super.onResume()

        // Binding in onResume means queued navigation is applied only while the activity is in the
        // foreground.
        val scopedComponent = helper.featureHostScopedComponent

        scopedComponent.navigationControllerNavigationQueue.bind(navController())
        scopedComponent.legacyActivityNavigationQueue.bind(this)
    }

    override fun onPause() {
        val scopedComponent = helper.featureHostScopedComponent

        // The queues are unbound in the reverse of their binding order.
        scopedComponent.legacyActivityNavigationQueue.unbind()
        scopedComponent.navigationControllerNavigationQueue.unbind()

        super.onPause()
    }

    override fun onDestroy() {
        // Removing the listener here keeps it from outliving the activity.
        navController().removeOnDestinationChangedListener(startDestinationAvoidingListener)

        super.onDestroy()
    }

    companion object {
        /**
         * Finds and returns the [NavController] of the nav host fragment
         */
        fun GalroTroSdkHostActivity.navController(): NavController {
            // R.id.nav_host_fragment must be in the layout set in onCreate.
            return findNavController(R.id.nav_host_fragment)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The Boolean result of handleDeepLink is ignored, so an intent that matches no deep link
        // leaves the current destination unchanged.
        navController().handleDeepLink(intent)
    }
}
