/*
 * Drives the VideoGallery component inside a NavigationActivity with the Google Cast framework
 * replaced by shadows, so the test can call the cast state, session and remote media listeners
 * that the code registered. It first waits, up to five seconds, for the gallery to report video
 * 1001 from a local catalog server. It then checks that the cast button follows the cast state and
 * that a starting session stops local playback and shows the remote controls. Last, it checks that
 * seeks reach the session's remote media client only on user action.
 */
package com.lantador.cast

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import com.brightcove.player.view.BaseVideoView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManagerListener
import com.lantador.MainApplication
import com.lantador.R
import com.lantador.ReactTestHost
import com.lantador.ShadowCastContext
import com.lantador.ShadowCastSession
import com.lantador.ShadowReactBridge
import com.lantador.ShadowRemoteMediaClient
import com.lantador.ShadowSessionManager
import com.lantador.ShadowWritableNativeMap
import com.lantador.stubs.catalog.CatalogServer
import com.reactnativenavigation.NavigationActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class, ShadowCastContext::class, ShadowSessionManager::class,
    ShadowCastSession::class, ShadowRemoteMediaClient::class],
    instrumentedPackages = ["com.facebook.react.bridge", "com.google.android.gms.cast.framework"])
class GoogleCastTest {
    @Test
    fun castButtonFollowsTheCastStateAndASessionTakesOverPlayback() {
        val catalog = CatalogServer(JSONObject(File("stubs/catalog-server/videos.json").readText())).start()
        // Points catalog.url at the stub server started above, before the activity or the
        // component is built.
        System.setProperty("catalog.url", catalog.url)
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val host = ReactTestHost(app)
        host.reactContext.onHostResume(activity)
        host.attachTo(app.reactNativeHost.reactInstanceManager)
        activity.showExternalComponent("VideoGallery", JSONObject().put("playlist", JSONArray().put(JSONObject()
            .put("title", "Match highlights").put("details", "")
            .put("videoDetails", JSONObject().put("brightcove_policy_key", "demo-policy-key").put("brightcove_account_id", "demo-account")
                .put("brightcove_ad_set_url", "").put("brightcove_id", "1001"))
            .put("share", JSONObject()))).put("reactScreen", JSONObject().put("containerHeight", "300")))
        // Unlike waitFor, this loop does not fail on timeout; the cast checks below run whether or
        // not the event came.
        val deadline = System.currentTimeMillis() + 5000
        while (!host.emitted().contains("videoChanged" to "1001") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The catalog is only needed to load the video, so it is stopped before the cast part.
        catalog.stop()

        val castButton = activity.findViewById<ImageButton>(R.id.videoGallery_headerFragment_castButton)!!
        // The button starts at 0.25 alpha before any cast state arrives; the CONNECTED state below
        // must raise it to 1.
        assertEquals(0.25f, castButton.alpha)
        val context = Shadow.extract<ShadowCastContext>(CastContext.getSharedInstance(activity))
        // Calls every listener that the code registered on the shadowed CastContext, as the
        // framework would on a change of cast state.
        context.castStateListeners.forEach { it.onCastStateChanged(CastState.CONNECTED) }
        assertEquals(1f, castButton.alpha)

        @Suppress("UNCHECKED_CAST")
        val sessions = Shadow.extract<ShadowSessionManager>(CastContext.getSharedInstance(activity).sessionManager)
            .listeners.single() as SessionManagerListener<CastSession>
        sessions.onSessionStarting(null)
        assertFalse(activity.findViewById<BaseVideoView>(R.id.videoGallery_videoView)!!.isPlaying)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.videoGallery_remoteControllerContainer)!!.visibility)

        // The started session casts the video. The receiver's progress ticks move the seek bar and
        // seek nothing; a drag seeks once, to where it ends; rewind seeks 10 s back from there.
        val sessionManager = Shadow.extract<ShadowSessionManager>(CastContext.getSharedInstance(activity).sessionManager)
        // The session is made the manager's current one before the listener hears that it started.
        val session = ShadowCastContext.allocate(CastSession::class.java).also { sessionManager.castSession = it }
        sessions.onSessionStarted(session, "session")
        val receiver = Shadow.extract<ShadowRemoteMediaClient>(session.remoteMediaClient)
        // A tick at 25 s of 60 s; after a further second of looper time the receiver must still
        // have no seeks, so ticks only move the bar.
        receiver.progressListeners.single().onProgressUpdated(25_000, 60_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<Long>(), receiver.seeks)
        val seekBar = activity.findViewById<SeekBar>(R.id.remote_seekBar)!!
        // Down at 80% of the width, then move and up at 50%: a single seek is expected, at the
        // bar's final progress.
        listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.5f).forEach { (action, at) ->
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seekBar.width * at, seekBar.height / 2f, 0))
        }
        assertEquals(listOf(seekBar.progress.toLong()), receiver.seeks)
        activity.findViewById<View>(R.id.remote_rewindButton)!!.performClick()
        // Rewind adds a seek 10,000 ms before the bar's progress; for example, a bar at 30,000
        // gives a second seek to 20,000.
        assertEquals(listOf(seekBar.progress.toLong(), seekBar.progress - 10_000L), receiver.seeks)
        sessionManager.castSession = null
    }
}
