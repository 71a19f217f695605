/*
 * Tests the VideoGallery component in a NavigationActivity, with the React bridge and Google Cast
 * shadowed and video data served by a local CatalogServer that each test instance starts and
 * tearDown stops. openGallery builds the activity, ties a ReactTestHost to it and shows a
 * two-video playlist made by item. The first test repeats those steps inline so it can also take
 * the BrightcoveModule from the app's packages. The tests check playback and the play button, the
 * module's video change, playlist update, scroll and dismiss, playback without a screen name or
 * height, and that the captions button stays after a landscape change.
 */
package com.lantador.videoplayer

import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.JavaOnlyMap
import com.lantador.MainApplication
import com.lantador.R
import com.lantador.ReactTestHost
import com.lantador.ShadowReactBridge
import com.lantador.ShadowCastContext
import com.lantador.ShadowSessionManager
import com.lantador.ShadowWritableNativeMap
import com.lantador.rnutils.RNUtil
import com.lantador.stubs.catalog.CatalogServer
import com.brightcove.player.view.BaseVideoView
import com.reactnativenavigation.NavigationActivity
import expo.modules.ReactNativeHostWrapper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class, ShadowCastContext::class, ShadowSessionManager::class],
    instrumentedPackages = ["com.facebook.react.bridge", "com.google.android.gms.cast.framework"])
class VideoGalleryTest {
    /**
     * Started as the instance is built, so once per test, since JUnit makes one instance for each
     * test; tearDown stops it.
     */
    private val catalog = CatalogServer(JSONObject(File("stubs/catalog-server/videos.json").readText())).start()

    @After
    fun tearDown() = catalog.stop()

    /**
     * The brightcove_id given here is the id that the videoChanged events are expected to report,
     * which the waits below rely on.
     */
    private fun item(id: String, title: String) = JSONObject("""{"title":"$title","details":"Details of $title",
        "videoDetails":{"brightcove_policy_key":"demo-policy-key","brightcove_account_id":"demo-account","brightcove_ad_set_url":"","brightcove_id":"$id"},
        "share":{"postId":"p$id","postUrl":"https://club.example/p$id","thumbnailUrl":"https://club.example/p$id.png","siteCode":"club"}}""")

    /**
     * Polls for up to 5 s, running the main looper every 10 ms, then asserts the condition once
     * more, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Opens the VideoGallery component with the given reactScreen and a two-video playlist. */
    private fun openGallery(reactScreen: JSONObject): Pair<ActivityController<NavigationActivity>, ReactTestHost> {
        // Points catalog.url at this instance's server before the activity is built.
        System.setProperty("catalog.url", catalog.url)
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val host = ReactTestHost(app)
        // The host gets the activity as its current one before being attached to the app's
        // instance manager, in the same order as the inline test below.
        host.reactContext.onHostResume(controller.get())
        host.attachTo(app.reactNativeHost.reactInstanceManager)
        controller.get().showExternalComponent("VideoGallery", JSONObject().put("reactScreen", reactScreen)
            .put("playlist", org.json.JSONArray().put(item("1001", "Match highlights")).put(item("1002", "Goal of the week"))))
        // Runs the work that showing the component posted, so callers start from a shown gallery.
        shadowOf(Looper.getMainLooper()).idle()
        return controller to host
    }

    @Test
    fun videoGalleryPlaysItsPlaylistAndTheModuleActsOnIt() {
        System.setProperty("catalog.url", catalog.url)
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val host = ReactTestHost(app)
        host.reactContext.onHostResume(activity)
        host.attachTo(app.reactNativeHost.reactInstanceManager)
        // The module is built on the test's React context from the one BrightcovePackage
        // registered on the app's host; single() fails if there is none or more than one.
        val module = (app.reactNativeHost as ReactNativeHostWrapper).packages.filterIsInstance<BrightcovePackage>().single()
            .createNativeModules(host.reactContext).single() as BrightcoveModule

        activity.showExternalComponent("VideoGallery", JSONObject()
            .put("reactScreen", JSONObject().put("name", "mls.VideoGallery.Sidebar").put("containerHeight", "1200").put("initialVideoIndex", 0))
            .put("playlist", org.json.JSONArray().put(item("1001", "Match highlights")).put(item("1002", "Goal of the week"))))
        waitFor { host.emitted().contains("videoChanged" to "1001") }
        assertTrue(activity.findViewById<BaseVideoView>(R.id.videoGallery_videoView)!!.isPlaying)
        assertTrue(host.emitted().any { it.first == "onVideoStart" })

        // The controller's play button pauses, showing play, and plays again, showing pause.
        val videoView = activity.findViewById<BaseVideoView>(R.id.videoGallery_videoView)!!
        val play = activity.findViewById<Button>(R.id.custom_play)!!
        // Each click toggles playback, and the button's background drawable shows the action that
        // the next click will take.
        play.performClick()
        assertFalse(videoView.isPlaying)
        assertEquals(R.drawable.icon_play, shadowOf(play.background).createdFromResId)
        play.performClick()
        assertTrue(videoView.isPlaying)
        assertEquals(R.drawable.icon_pause, shadowOf(play.background).createdFromResId)

        // Switches to the playlist's second item, whose title then becomes the subtitle.
        module.changeVideo("1002")
        waitFor { host.emitted().contains("videoChanged" to "1002") }
        assertEquals("Goal of the week", activity.findViewById<TextView>(R.id.videoGallery_inflated_subtitle)!!.text.toString())

        // After this update the playlist holds only 1003, and switching to it is expected to end
        // in onVideoLoadError.
        module.updatePlaylist(RNUtil.jsonToWritableMap(JSONObject().put("reactScreen", JSONObject().put("containerHeight", "1200"))
            .put("playlist", org.json.JSONArray().put(item("1003", "Save of the week")))), true)
        module.changeVideo("1003")
        waitFor { host.emitted().any { it.first == "onVideoLoadError" } }

        // y 40 in the map must give scrollY 40 on the React content view, so the value is applied
        // without scaling.
        module.scrollTo(JavaOnlyMap.of("x", 0.0, "y", 40.0, "animated", false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40, activity.findViewById<android.view.View>(R.id.videoGallery_fragment_reactContent)!!.scrollY)

        // Dismissing must both emit onDismiss and finish the activity.
        module.dismissVideoGallery()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.emitted().any { it.first == "onDismiss" })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoGalleryWithoutScreenNameOrHeightPlaysItsFirstVideo() {
        // Only initialVideoIndex is given, so the gallery gets neither a name nor a
        // containerHeight.
        val (controller, host) = openGallery(JSONObject().put("initialVideoIndex", 0))
        waitFor { host.emitted().contains("videoChanged" to "1001") }
        assertTrue(controller.get().findViewById<BaseVideoView>(R.id.videoGallery_videoView)!!.isPlaying)
    }

    @Test
    fun captionsButtonStaysVisibleAfterAConfigurationChange() {
        val (controller, _) = openGallery(JSONObject().put("name", "mls.VideoGallery.Sidebar").put("containerHeight", "1200"))
        val activity = controller.get()
        // The player reports the video's caption languages.
        activity.findViewById<BaseVideoView>(R.id.videoGallery_videoView)!!.eventEmitter.emit("captionsLanguages")
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.custom_captions)!!.visibility)

        // A copy of the current configuration set to landscape is applied through the controller,
        // so the activity goes through its configuration change before the button is checked
        // again.
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.custom_captions)!!.visibility)
    }
}
