package com.lantador.activities

import android.os.Looper
import com.tellelio.detools.backend.DEConfig
import leaguefeed.LeagueFeedDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the league feed replacement on the port that assets/config.properties names. */
class OldFeed : ExternalResource() {
    val dispatcher = LeagueFeedDispatcher(File("stubs/old-feed/league-data.json"))
    val server = MockWebServer()

    override fun before() {
        server.dispatcher = dispatcher
        server.start(8089)
        DEConfig.getSharedInstance(RuntimeEnvironment.getApplication(), "unused").updateConfigFromNetwork()
        waitFor { DEConfig.getSharedInstance(RuntimeEnvironment.getApplication()).configObj != null }
    }

    override fun after() = server.shutdown()
}

/** Runs the main looper (and lets background tasks finish) until the condition holds. */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> android.view.View.find(id: Int): T = findViewById<android.view.View>(id) as T

@Suppress("UNCHECKED_CAST")
fun <T> android.app.Activity.find(id: Int): T = findViewById<android.view.View>(id) as T
