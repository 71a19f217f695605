/*
 * Order matters throughout. The catalog stub starts first and its address goes into a system
 * property. Next the launcher activity is built, and the test host is attached to the instance
 * manager, before the native modules are made against the host's context. Each module call can
 * post work or start activities, so idle pumps the main looper for a while before screenshot draws
 * the window.
 */
package com.lantador

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.lantador.rnutils.RNUtil
import com.lantador.stubs.catalog.CatalogServer
import com.lantador.videoplayer.BrightcoveModule
import com.lantador.axsmodule.AxsModule
import com.reactnativenavigation.NavigationActivity
import expo.modules.ReactNativeHostWrapper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the manifest's content providers and MainApplication start as on a phone, then
 * the launcher activity.
 * The JavaScript bundle is not in this repository, so this example does the React Native host's
 * part: it calls RNAxs.launch(), shows the "Galrotro" and "VideoGallery" components through their
 * registered creators, calls VideoGallery's methods with a playlist from the video catalog
 * replacement (stubs/catalog-server), and writes each screen as a PNG to target/screens (or the
 * folder the system property "screens.dir" names).
 * Run: mvn -q -o test -Dtest=AppStartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi",
    shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class, ShadowCastContext::class, ShadowSessionManager::class],
    instrumentedPackages = ["com.facebook.react.bridge", "com.google.android.gms.cast.framework"])
class AppStartExample {
    /**
     * Created when the test class is constructed; mkdirs does nothing if the folder already
     * exists.
     */
    private val screens = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }

    /**
     * A single looper idle runs only the tasks queued at that moment. Repeating it for a
     * wall-clock span, sleeping 10 ms between passes, also runs work that background threads post
     * during the span.
     */
    private fun idle(millis: Long = 300) {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view: View = activity.window.decorView
        // The decor view must already be laid out: createBitmap throws on a width or height of 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
        // compress fails.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    /**
     * Builds one playlist entry in the shape the gallery reads: Brightcove ids under videoDetails,
     * and share data whose post id and URLs are all built from the id.
     */
    private fun video(id: String, title: String) = JSONObject()
        .put("title", title).put("details", "From the video catalog")
        .put("videoDetails", JSONObject().put("brightcove_policy_key", "demo-policy-key").put("brightcove_account_id", "demo-account")
            .put("brightcove_ad_set_url", "").put("brightcove_id", id))
        .put("share", JSONObject().put("postId", id).put("postUrl", "https://club.example/videos/$id")
            .put("thumbnailUrl", "https://club.example/videos/$id.png").put("siteCode", "club"))

    @Test
    fun run() {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        val catalog = CatalogServer(JSONObject(File("stubs/catalog-server/videos.json").readText())).start()
        // Set before the launcher activity or any native module exists, so code that reads
        // "catalog.url" sees the local stub.
        System.setProperty("catalog.url", catalog.url)
        val app = ApplicationProvider.getApplicationContext<MainApplication>()

        // The launcher activity, as the manifest names it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<NavigationActivity>
        // The class comes from the manifest's launch intent; setup takes the activity through
        // create, start and resume.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()

        // The React Native host's part: its context, and the native modules of the app's packages.
        val js = ReactTestHost(app)
        // Gives the context a current activity, which modules reach through the context when they
        // start screens.
        js.reactContext.onHostResume(activity)
        js.attachTo(app.reactNativeHost.reactInstanceManager)
        // TurboReactPackage modules are left out. The rest are built on the test context and keyed
        // by name; with duplicate names, associateBy keeps the last.
        val modules: Map<String, NativeModule> = (app.reactNativeHost as ReactNativeHostWrapper).packages
            .filter { it !is TurboReactPackage }.flatMap { it.createNativeModules(js.reactContext) }.associateBy { it.name }
        println("native modules: ${modules.keys.sorted()}")

        (modules["RNAxs"] as AxsModule).launch()
        // launch() starts its screen through the current activity, and Robolectric only records
        // that start. The recorded intent is then built into a real activity of the named class.
        val tickets = shadowOf(activity).nextStartedActivity
        val ticketsScreen = Robolectric.buildActivity(Class.forName(tickets.component!!.className) as Class<Activity>, tickets).setup().get()
        idle()
        screenshot(ticketsScreen, "1-rnaxs-launch")

        activity.showExternalComponent("Galrotro", JSONObject())
        idle()
        screenshot(activity, "2-galrotro")

        // containerHeight is passed as the string "600", and the playlist holds one entry with
        // initialVideoIndex 0.
        activity.showExternalComponent("VideoGallery", JSONObject()
            .put("reactScreen", JSONObject().put("name", "mls.VideoGallery.Sidebar").put("containerHeight", "600").put("initialVideoIndex", 0))
            .put("playlist", JSONArray().put(video("1001", "Match highlights"))))
        // The gallery gets a longer pump than the other screens.
        idle(1000)
        screenshot(activity, "3-video-gallery")

        val gallery = modules["VideoGallery"] as BrightcoveModule
        // The map is converted from JSON into a WritableMap, as the bridge would pass it; the new
        // playlist holds video 1002.
        gallery.updatePlaylist(RNUtil.jsonToWritableMap(JSONObject().put("reactScreen", JSONObject().put("containerHeight", "600"))
            .put("playlist", JSONArray().put(video("1002", "Goal of the week")))), true)
        // Switches to the video just added by updatePlaylist.
        gallery.changeVideo("1002")
        idle(1000)
        screenshot(activity, "4-video-gallery-changeVideo")
        gallery.scrollTo(JavaOnlyMap.of("x", 0.0, "y", 120.0, "animated", false))
        idle()
        screenshot(activity, "5-video-gallery-scrollTo")
        gallery.dismissVideoGallery()
        idle()

        // Lists what the modules sent to JavaScript, as the test host recorded it.
        println("events to JavaScript: ${js.emitted()}")
        catalog.stop()
    }
}
