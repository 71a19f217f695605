/*
 * Checks that the RNAxs module built by RNAxsPackage opens AXSYourTicketsActivity only when the
 * React context has a current activity: a launch before onHostResume starts nothing, and a launch
 * after it starts the tickets screen from that activity.
 */
package com.lantador.axsmodule

import androidx.test.core.app.ApplicationProvider
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.lantador.ReactTestHost
import com.lantador.ShadowReactBridge
import com.reactnativenavigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowReactBridge::class], instrumentedPackages = ["com.facebook.react.bridge"])
class AxsModuleTest {
    @Test
    fun launchOpensTheTicketsScreenFromTheCurrentActivityOnly() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val host = ReactTestHost(app)
        val module = RNAxsPackage().createNativeModules(host.reactContext).single() as AxsModule
        assertEquals("RNAxs", module.name)

        module.launch()
        assertNull(shadowOf(activity).nextStartedActivity)

        // onHostResume makes the built activity the React context's current one.
        host.reactContext.onHostResume(activity)
        module.launch()
        assertEquals(AXSYourTicketsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
