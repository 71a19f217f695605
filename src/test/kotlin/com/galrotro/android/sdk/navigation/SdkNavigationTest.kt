/*
 * Checks SDK navigation at three levels. The first test opens the host activity with no
 * destination. The second has the SDK navigator refuse destinations meant only for the app. The
 * third converts navigation options into AndroidX options. Only the first test starts the SDK; the
 * other two build their objects directly.
 */
package com.galrotro.android.sdk.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.ui.GalroTroSdkHostActivity
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.NavControllerAbstraction.Option
import com.galrotro.contract.navigation.destination.AppDestination
import com.galrotro.navigation.utils.AndroidXNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkNavigationTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aHostOpenedWithoutADestinationLeavesAtOnce() {
        // As in the other tests that start the SDK, the test WorkManager is installed before
        // build.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        GalroTroBuilder(context).setClientId("YOUR_GALROTRO_CLIENT_ID").setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()

        // The intent carries no extras, so the host has no destination to show.
        val host = Robolectric.buildActivity(GalroTroSdkHostActivity::class.java, Intent(context, GalroTroSdkHostActivity::class.java)).setup().get()

        assertTrue(host.isFinishing)
    }

    @Test
    fun appOnlyDestinationsAreRefused() {
        // Every navigate call throws. If the navigator reached the controller at all, the test
        // would fail with an AssertionError instead of the expected exception.
        val navController = object : NavControllerAbstraction {
            override fun navigate(resId: Int, args: Bundle?, vararg options: Option) = throw AssertionError()
            override fun navigate(deepLinkUri: Uri, vararg options: Option) = throw AssertionError()
            override fun navigate(actionId: Int, vararg options: Option) = throw AssertionError()
        }
        // An empty AppDestination that belongs to no SDK screen.
        val refused = runCatching { SdkNavigator(navController).navigate(object : AppDestination {}) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
    }

    @Test
    fun navigationOptionsCombineAPopUpWithSingleTopAndNoOptionsKeepTheDefaults() {
        val options = AndroidXNavController.createNavOptions(
            arrayOf(Option.PopUpTo(Option.PopUpToTarget.ResId(42), inclusive = true), Option.SingleTop),
        )!!
        assertEquals(42, options.popUpToId)
        assertTrue(options.isPopUpToInclusive())
        assertTrue(options.shouldLaunchSingleTop())
        // With no options there is nothing to build, and null leaves the navigation defaults in
        // place.
        assertNull(AndroidXNavController.createNavOptions(emptyArray()))
    }
}
