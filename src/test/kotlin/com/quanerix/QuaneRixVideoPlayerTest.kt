/*
 * Runs the QuaneRix player under Robolectric the way React Native drives it: props go in through
 * the view manager, and the video lookup is answered by a MockWebServer whose address is put in
 * the catalog.url system property. Results are read back from the native module's promises, the
 * JavaScript calls the host records, and the player view's state. The catalog callback is posted
 * to the main looper, so each test idles that looper until the video has arrived. playingPlayer
 * repeats that setup for the layout, volume and repeated-id tests.
 */
package com.quanerix

import android.app.Activity
import android.os.Looper
import android.view.View.MeasureSpec
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.facebook.react.PackageList
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lantador.ReactTestHost
import com.lantador.ShadowReactBridge
import com.lantador.ShadowWritableNativeMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Robolectric instruments the react bridge package so the two listed shadows can replace its
 * classes, and it uses a plain Application instead of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class QuaneRixVideoPlayerTest {
    /**
     * JUnit builds a new instance for each test, so each test has its own server, started inside
     * the test and shut down in tearDown.
     */
    private val catalog = MockWebServer()

    @After
    fun tearDown() = catalog.shutdown()

    @Test
    fun propsLoadTheVideoAndGetVideoUrlAnswersForIt() {
        // The first source's type contains mpegurl, so the catalog parses it as HLS. The second
        // has container MP4 and bit rate 900. getVideoUrl is expected to answer with the MP4 URL,
        // not the HLS one.
        catalog.enqueue(MockResponse().setBody("""{"id":"v1","name":"Goal of the week","poster":"http://img/p.jpg",
            "sources":[{"src":"http://media/v1.m3u8","type":"application/x-mpegURL"},{"src":"http://media/v1.mp4","container":"MP4","avg_bitrate":900}]}"""))
        catalog.start()
        // This must be set before the props, as Catalog reads it when it builds the request.
        // catalog.url("/") ends in a slash, which Catalog trims, so the path checked below has no
        // double slash.
        System.setProperty("catalog.url", catalog.url("/").toString())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ReactTestHost(activity.application)
        host.reactContext.onHostResume(activity)
        val pkg = PackageList(activity.application).packages.filterIsInstance<QuaneRixPackage>().single()
        val manager = pkg.createViewManagers(host.reactContext).single() as QuaneRixVideoPlayerManager
        val module = pkg.createNativeModules(host.reactContext).single() as QuaneRixModule
        val player = manager.createViewInstance(ThemedReactContext(host.reactContext, activity)) as QuaneRixVideoPlayer
        player.id = 7

        manager.setVideoId(player, "v1")
        manager.setAccountId(player, "acct")
        manager.setPolicyKey(player, "pk")
        manager.setLoop(player, false)
        manager.setTime(player, 0)
        manager.setMute(player, false)
        manager.setShowControls(player, true)
        manager.setAutoplay(player, true)
        manager.setAdSetUrl(player, "")

        // This blocks with no timeout until the props have led to a lookup.
        val request = catalog.takeRequest()
        assertEquals("/playback/v1/accounts/acct/videos/v1", request.path)
        assertEquals("application/json;pk=pk", request.getHeader("Accept"))
        val answer = ReactTestHost.TestPromise()
        // Catalog posts onVideo to the main looper, and Robolectric runs that looper only when it
        // is idled. This loop idles it until the register holds v1, and gives up after 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (VideoURLRegister.sharedInstance().store["v1"] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        module.getVideoUrl("v1", answer.promise)
        assertEquals(mapOf("url" to "http://media/v1.mp4", "image" to "http://img/p.jpg", "description" to "Goal of the week"),
            ReactTestHost.values(answer.resolved))
        // Each recorded call is a name and its arguments. The arguments of receiveEvent are the
        // view id (7, set above), the event name and the event map.
        val load = host.jsCalls.single { it.first == "receiveEvent" && it.second[1] == "topLoad" }.second
        assertEquals(7, load[0])
        assertEquals("v1", ReactTestHost.values(ReactTestHost.values(load[2])["data"])["id"])
        assertEquals(true, (player.getChildAt(0) as BrightcovePlayerView).isPlaying)

        // No video with this id was loaded, so the promise is rejected with the no_video_url code.
        val missing = ReactTestHost.TestPromise()
        module.getVideoUrl("other", missing.promise)
        assertEquals("no_video_url", missing.rejectedCode)
    }

    /**
     * The existing test's steps: props set as JavaScript sets them, then the video loads and autoplays.
     * Another video id, since that test waits for "v1" in the shared VideoURLRegister.
     */
    private fun playingPlayer(mute: Boolean): Pair<QuaneRixVideoPlayerManager, QuaneRixVideoPlayer> {
        catalog.enqueue(MockResponse().setBody("""{"id":"v2","name":"Goal of the week","poster":"http://img/p.jpg",
            "sources":[{"src":"http://media/v2.mp4","container":"MP4","avg_bitrate":900}]}"""))
        catalog.start()
        System.setProperty("catalog.url", catalog.url("/").toString())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ReactTestHost(activity.application)
        host.reactContext.onHostResume(activity)
        val pkg = PackageList(activity.application).packages.filterIsInstance<QuaneRixPackage>().single()
        val manager = pkg.createViewManagers(host.reactContext).single() as QuaneRixVideoPlayerManager
        val player = manager.createViewInstance(ThemedReactContext(host.reactContext, activity)) as QuaneRixVideoPlayer
        manager.setVideoId(player, "v2")
        manager.setAccountId(player, "acct")
        manager.setPolicyKey(player, "pk")
        manager.setLoop(player, false)
        manager.setTime(player, 0)
        manager.setMute(player, mute)
        manager.setShowControls(player, true)
        manager.setAutoplay(player, true)
        manager.setAdSetUrl(player, "")
        // This only waits for the lookup; its path and header are checked in the first test.
        catalog.takeRequest()
        val deadline = System.currentTimeMillis() + 5000
        // Playback starts only after the main looper delivers the video. The loop ends after 5
        // seconds whether or not the view is playing.
        while (!(player.getChildAt(0) as BrightcovePlayerView).isPlaying && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return manager to player
    }

    // fixVideoLayout measures the render view with AT_MOST specs of the player's size.
    @Test
    fun videoSizeKnownLaysTheRenderViewOutAtThePlayersSize() {
        val (_, player) = playingPlayer(mute = false)
        // As React Native's UI manager lays out a native view.
        player.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        player.layout(0, 0, 1080, 800)
        val view = player.getChildAt(0) as BrightcovePlayerView

        // The SDK emits this once the video's size is known; the stand-in never does.
        view.eventEmitter.emit("videoSizeKnown")

        // The render view is expected to fill the player: it starts at 0,0 and measures 1080 by
        // 800.
        assertEquals(listOf(0, 0, 1080, 800), view.renderView.run { listOf(left, top, width, height) })
    }

    // muteVideo saves only a volume above 0.
    @Test
    fun unmutingAfterMutedPlayAgainRestoresTheVolume() {
        val (manager, player) = playingPlayer(mute = true)
        // Playing again applies the mute a second time, on the already muted player.
        manager.setPause(player, true)
        manager.setPause(player, false)

        manager.setMute(player, false)

        val view = player.getChildAt(0) as BrightcovePlayerView
        // The ExoPlayer exists only once playback has started, because the display component
        // builds it on its first start.
        val exo = (view.videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer as SimpleExoPlayer
        assertEquals(1f, exo.volume, 0f) // ExoPlayer's starting volume
    }

    // setVideoId compares ids by content.
    @Test
    fun resentEqualVideoIdDoesNotLoadTheVideoAgain() {
        val (manager, player) = playingPlayer(mute = false)

        // This is a new String equal to "v2" but not the same object, so comparing by reference
        // would see a different id.
        manager.setVideoId(player, String(charArrayOf('v', '2')))

        // Null means no second catalog request arrived within a second.
        assertNull(catalog.takeRequest(1, TimeUnit.SECONDS))
    }
}
