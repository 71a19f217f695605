package com.lantador.activities

import android.os.Looper
import com.tellelio.detools.backend.DEConfig
import leaguefeed.LeagueFeedDispatcher
import leaguefeed.startPushHost
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.net.ssl.HttpsURLConnection

/**
 * Runs the league feed replacement and its push host on the ports that assets/config.properties
 * names; the push host's certificate is trusted while the test runs.
 */
class OldFeed : ExternalResource() {
    val dispatcher = LeagueFeedDispatcher(File("stubs/old-feed/league-data.json"))
    val server = MockWebServer()
    private lateinit var pushHost: MockWebServer
    private val platformTrust = HttpsURLConnection.getDefaultSSLSocketFactory()

    override fun before() {
        freshProcess()
        server.dispatcher = dispatcher
        server.start(8089)
        val (push, certificate) = startPushHost(dispatcher)
        pushHost = push
        HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder()
            .addTrustedCertificate(certificate.certificate).build().sslSocketFactory())
        DEConfig.getSharedInstance(RuntimeEnvironment.getApplication(), "unused").updateConfigFromNetwork()
        waitFor { DEConfig.getSharedInstance(RuntimeEnvironment.getApplication()).configObj != null }
    }

    override fun after() {
        server.shutdown()
        pushHost.shutdown()
        HttpsURLConnection.setDefaultSSLSocketFactory(platformTrust)
        // The data manager is one for the process: its updaters would otherwise keep the last test's timing.
        com.lantador.data.DataManager.getInstance().stopUpdaters()
    }
}

/**
 * Each test is a new start of the app: the singletons that one process would keep (data manager,
 * controllers, config, database helper, selected club) are dropped.
 */
private fun freshProcess() {
    com.lantador.data.DataManager.getInstance().stopUpdaters()
    for ((type, field) in listOf(
        com.lantador.data.DataManager::class.java to "INSTANCE",
        com.lantador.data.ClubDataController::class.java to "INSTANCE",
        com.lantador.data.CompetitionDataController::class.java to "INSTANCE",
        com.lantador.utilities.NotificationUtils::class.java to "sharedInstance",
        DEConfig::class.java to "sharedInstance",
        BaseActivity::class.java to "sClub",
        com.j256.ormlite.android.apptools.OpenHelperManager::class.java to "helper",
    )) type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    com.j256.ormlite.android.apptools.OpenHelperManager::class.java.getDeclaredField("instanceCount").apply { isAccessible = true }.setInt(null, 0)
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

/** Shows the ListView rows' texts (all TextViews of each row, joined). */
fun rowTexts(list: android.widget.ListView): List<String> = (0 until list.adapter.count).map { i ->
    val row = list.adapter.getView(i, null, list)
    texts(row).joinToString(" ")
}

fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Starts the activity that the given one asked for last. */
fun <T : android.app.Activity> startedFrom(activity: android.app.Activity, type: Class<T>): T {
    val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
    org.junit.Assert.assertEquals(type.name, intent.component!!.className)
    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
}

/** The views of the given type under (and including) the view. */
fun <T : android.view.View> all(view: android.view.View, type: Class<T>): List<T> =
    (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

/** What the first start does (ClubActivity): the bundled teams, competitions and games go into the database. */
fun preload(clubId: Int = 0) {
    val app = RuntimeEnvironment.getApplication()
    val helper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(app, com.lantador.data.DatabaseHelper::class.java)
    var done = false
    com.lantador.data.DataController.preloadAllData(app, helper) { done = true }
    waitFor { done }
    com.lantador.utilities.UserPrefs.setDataPreloaded(app, true)
    com.lantador.utilities.UserPrefs.setSelectedClubID(app, clubId)
}
