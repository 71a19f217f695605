/*
 * Checks the Cast options the provider builds: the receiver id, the expanded-controller and
 * notification target activities, the compact notification actions, and the image picker. A plain
 * Application replaces the app's own, so only the provider's code runs.
 */
package com.lantador

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.reactnative.googlecast.GoogleCastExpandedControlsActivity
import com.reactnativenavigation.NavigationActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CastOptionsProviderTest {
    @Test
    fun castOptionsNameTheReceiverAndTheAppScreens() {
        val options = CastOptionsProvider().getCastOptions(ApplicationProvider.getApplicationContext())
        assertEquals("CC1AD845", options.receiverApplicationId)
        val media = options.castMediaOptions!!
        assertEquals(GoogleCastExpandedControlsActivity::class.java.name, media.expandedControllerActivityClassName)
        assertEquals(NavigationActivity::class.java.name, media.notificationOptions!!.targetActivityClassName)
        // The first two notification actions, at indices 0 and 1, are the ones shown in the
        // compact notification.
        assertArrayEquals(intArrayOf(0, 1), media.notificationOptions!!.compatActionIndices)

        // Images are added in order: small first, then large.
        val metadata = MediaMetadata().apply {
            addImage(WebImage(Uri.parse("http://img/small.jpg")))
            addImage(WebImage(Uri.parse("http://img/large.jpg")))
        }
        // Image type 0 picks the first image.
        assertEquals("http://img/small.jpg", media.imagePicker!!.onPickImage(metadata, 0)!!.url.toString())
        // Image type 2 picks the second.
        assertEquals("http://img/large.jpg", media.imagePicker!!.onPickImage(metadata, 2)!!.url.toString())
    }
}
