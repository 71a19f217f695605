package com.quanerix

import android.app.Activity
import android.os.Looper
import com.facebook.react.PackageList
import com.facebook.react.uimanager.ThemedReactContext
import com.lantador.ReactTestHost
import com.lantador.ShadowReactBridge
import com.lantador.ShadowWritableNativeMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class QuaneRixVideoPlayerTest {
    private val catalog = MockWebServer()

    @After
    fun tearDown() = catalog.shutdown()

    @Test
    fun propsLoadTheVideoAndGetVideoUrlAnswersForIt() {
        catalog.enqueue(MockResponse().setBody("""{"id":"v1","name":"Goal of the week","poster":"http://img/p.jpg",
            "sources":[{"src":"http://media/v1.m3u8","type":"application/x-mpegURL"},{"src":"http://media/v1.mp4","container":"MP4","avg_bitrate":900}]}"""))
        catalog.start()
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

        val request = catalog.takeRequest()
        assertEquals("/playback/v1/accounts/acct/videos/v1", request.path)
        assertEquals("application/json;pk=pk", request.getHeader("Accept"))
        val answer = ReactTestHost.TestPromise()
        val deadline = System.currentTimeMillis() + 5000
        while (VideoURLRegister.sharedInstance().store["v1"] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        module.getVideoUrl("v1", answer.promise)
        assertEquals(mapOf("url" to "http://media/v1.mp4", "image" to "http://img/p.jpg", "description" to "Goal of the week"),
            ReactTestHost.values(answer.resolved))
        val load = host.jsCalls.single { it.first == "receiveEvent" && it.second[1] == "topLoad" }.second
        assertEquals(7, load[0])
        assertEquals("v1", ReactTestHost.values(ReactTestHost.values(load[2])["data"])["id"])
        assertEquals(true, (player.getChildAt(0) as BrightcovePlayerView).isPlaying)

        val missing = ReactTestHost.TestPromise()
        module.getVideoUrl("other", missing.promise)
        assertEquals("no_video_url", missing.rejectedCode)
    }
}
