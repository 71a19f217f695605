/*
 * Runs with the app's real MainApplication, which Robolectric creates and starts before the test
 * body, and checks what that start leaves behind. It covers the static application reference, a
 * started Embrace SDK, two external components, one stable React Native host wrapping the app's
 * packages in a fixed order, developer support off, and the file provider authority.
 */
package com.lantador

import androidx.test.core.app.ApplicationProvider
import com.facebook.react.shell.MainReactPackage
import com.lantador.axsmodule.RNAxsPackage
import com.lantador.gigyamodule.GigyaPackage
import com.lantador.videoplayer.BrightcovePackage
import com.quanerix.QuaneRixPackage
import com.reactnative.googlecast.GoogleCastPackage
import expo.modules.ReactNativeHostWrapper
import io.embrace.android.embracesdk.Embrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @Test
    fun startInitialisesTheSdksAndRegistersComponentsAndPackages() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // The static reference was set during the application's own start.
        assertSame(app, MainApplication.mainApplication)
        assertTrue(Embrace.getInstance().isStarted)
        assertEquals(setOf("Galrotro", "VideoGallery"), app.getExternalComponents().keys)

        val host = app.reactNativeHost as ReactNativeHostWrapper
        // A second read returns the same object, so the host is made once and kept.
        assertSame(host, app.reactNativeHost)
        // List equality checks order too, so adding, removing or reordering a package fails here.
        assertEquals(listOf(MainReactPackage::class.java, QuaneRixPackage::class.java, GoogleCastPackage::class.java,
            BrightcovePackage::class.java, RNAxsPackage::class.java, GigyaPackage::class.java), host.packages.map { it.javaClass })
        assertFalse(host.useDeveloperSupport)
        // The authority the app hands out for its file provider.
        assertEquals("com.lantador.provider", app.getFileProviderAuthority())
    }
}
