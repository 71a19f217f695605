/*
 * Shows TicketScreenshotFragment for the second of a group's two tickets in a Robolectric activity
 * and checks its pager and back button. The Host activity hands the fragment a hand-made component
 * graph, so injection sets a presenter built from TicketScreenshotMvpModule, a recording navigator
 * proxy, an on-disk screenshot cache and a schedulers proxy. The graph must be on the host before
 * setup, and the main looper must be idled after the fragment is committed, before its views are
 * read.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import coil.ImageLoader
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TicketScreenshotFragmentTest {

    /**
     * PNG files written by the cache go to this folder, which JUnit deletes after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The host gives its fragments the component, as the SDK's fragment graph does. */
    class Host : AppCompatActivity(), ComponentProvider {
        // Set before the activity is set up, so the fragment finds it when it asks its host for a
        // component.
        var graph: Any? = null
        override fun getComponent(): Any? = graph
    }

    /**
     * Names of the navigator methods called, in order.
     */
    private val navigated = mutableListOf<String>()

    /**
     * Every navigator call is recorded by name and returns null.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DayOfEventNavigator::class.java)) { _, method, _ ->
        navigated += method.name
        null
    } as DayOfEventNavigator

    /**
     * main is Android's main-thread scheduler, which Robolectric runs when the main looper idles;
     * every other scheduler runs work on the calling thread.
     */
    private val schedulers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RxSchedulerFactory2::class.java)) { _, method, _ ->
        if (method.name == "main") AndroidSchedulers.mainThread() else Schedulers.trampoline()
    } as RxSchedulerFactory2

    /** Screenshots saved on disk per ticket, as the screenshot store keeps them. */
    private val cache = object : ScreenshotImageCache {
        // Each call writes a 20 by 40 PNG named after the ticket id, replacing any earlier file,
        // and returns its file Uri.
        override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri> {
            val file = File(folder.root, "${ticket.id}.png")
            file.outputStream().use { Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return Observable.just(Uri.fromFile(file))
        }

        // Nothing is prefetched.
        override fun prefetchImages(response: EventTicketsResponse?) = Unit
        // Purging always answers false.
        override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> = Observable.just(false)
    }

    @Test
    fun showsTheGroupsScreenshotsFromTheOpenedTicketAndGoesBack() {
        val tickets = listOf(
            EventTicket(id = "t1", image = EventTicket.Image("https://tickets/t1.png")),
            EventTicket(id = "t2", image = EventTicket.Image("https://tickets/t2.png")),
        )
        // A group of tickets t1 and t2 in event "42".
        val group = EventTicketGroup(id = "g1", eventId = "42", tickets = tickets)

        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get()
        // The same theme is set on the activity and on SdkTheme before the views are inflated.
        host.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
        SdkTheme.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
        host.graph = object : TicketScreenshotFragmentComponentProvider {
            override fun ticketScreenShotFragmentComponentBuilder() = object : TicketScreenshotFragmentComponent.Builder {
                override fun build() = object : TicketScreenshotFragmentComponent {
                    override fun inject(fragment: TicketScreenshotFragment) {
                        fragment.logger = SystemOutLogger()
                        fragment.presenter = TicketScreenshotMvpModule().providePresenter(navigator, cache, schedulers)
                        fragment.imageLoader = CoilSgImageLoader(host, ImageLoader(host))
                        fragment.resourcesHelper = ResourcesHelper(host)
                    }
                }
            }
        }
        // Creates, starts and resumes the activity once the graph is in place.
        controller.setup()
        // The fragment opens at tickets[1], so the pager should start at index 1.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TicketScreenshotFragment.newInstance(tickets[1], group))
            .commitNow()
        // Runs the main-thread work the presenter scheduled, so the pager receives its pages.
        ShadowLooper.idleMainLooper()

        val root = host.findViewById<View>(android.R.id.content)!!
        val pager = root.findViewById<ViewPager>(R.id.pager)!!
        // The pager has one page per ticket in the group, starting at the opened ticket.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        root.findViewById<View>(R.id.back_button)!!.performClick()
        // The back button makes exactly one navigator call, back.
        assertEquals(listOf("back"), navigated)
    }
}
