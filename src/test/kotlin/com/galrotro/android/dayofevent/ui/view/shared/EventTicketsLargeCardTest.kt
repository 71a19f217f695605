/*
 * Exercises EventTicketsLargeCardTextView and EventTicketsLargeCardBackgroundView with an image
 * loader that records each requested url in `requested` and calls the success listener
 * synchronously inside into. The context is built lazily on first use. Building it registers an
 * injector that gives that loader to the three card views and starts a themed activity, so the
 * loader is in place before any card view is created. Text tests read the view's binding fields;
 * background tests check logo visibility, the urls asked for and how many loads reported success.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfo
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.api.model.core.LayoutStyles
import com.galrotro.android.dayofevent.api.model.core.PrimarySecondary
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.image.core.SgImageLoader
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The large ticket card: which title lines, date and logos it shows for the event's display info.
 */
@RunWith(RobolectricTestRunner::class)
class EventTicketsLargeCardTest {
    /** Records what is asked for and answers at once. */
    private val requested = mutableListOf<String>()
    /**
     * load(uri) passes the uri's string form, so a null uri becomes a null url, which the `url!!`
     * in into rejects.
     */
    private val loader = object : SgImageLoader {
        override fun load(url: String?): SgImageLoader.RequestLoader = request(url)
        override fun load(uri: Uri?): SgImageLoader.RequestLoader = request(uri?.toString())
        override fun dispose(view: ImageView) = Unit
        // Each request is a new object with its own listener, which defaults to doing nothing.
        private fun request(url: String?): SgImageLoader.RequestLoader = object : SgImageLoader.RequestLoader {
            var onSuccess: () -> Unit = {}
            // resize and fade return the same object, so a listener set anywhere in the chain is
            // still called by into.
            override fun resize(width: Int, height: Int) = this
            override fun fade(enabled: Boolean) = this
            // Only onSuccess is kept; onError is never called.
            override fun listener(onSuccess: () -> Unit, onError: () -> Unit) = apply { this.onSuccess = onSuccess }
            override fun into(view: ImageView): SgImageLoader.Disposable {
                // Urls are recorded in the order into is called, and the tests compare that exact
                // order.
                requested += url!!
                onSuccess()
                return object : SgImageLoader.Disposable { override fun dispose() = Unit }
            }
            // The target path goes through into with a new ImageView, so the url is still recorded
            // and success is still reported.
            override fun into(target: SgImageLoader.Target): SgImageLoader.Disposable = into(ImageView(null))
            // There is never a bitmap to return.
            override fun get(): Bitmap? = null
            override fun fetch() = Unit
        }
    }

    /**
     * Lazy, so GalroTroDaggerUtils registration and activity setup happen once per test instance,
     * on the first view built.
     */
    private val context by lazy {
        GalroTroDaggerUtils.register(GalroTroDaggerUtils.VIEW_COMPONENT, object : DayOfEventUiViewInjector {
            override fun inject(msv: EventTicketMsv) = Unit
            override fun inject(view: EventTicketsLargeCardTextView) { view.imageLoader = loader }
            override fun inject(view: EventTicketsLargeCardBackgroundView) { view.imageLoader = loader }
            override fun inject(view: EventTicketsImageBackgroundView) { view.imageLoader = loader }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ContextThemeWrapper(activity, com.galrotro.android.sdk.R.style.SgSdkTheme)
    }

    /**
     * With secondaryPrefix "at", the secondary line is expected to read "at Yankees".
     */
    private val title = PrimarySecondary(primary = "Red Sox", secondary = "Yankees", secondaryPrefix = "at")

    @Test
    fun titleLinesDateAndVenueFollowTheDisplayInfo() {
        val text = EventTicketsLargeCardTextView(context)
        // eventDateTbd is true, so the date line reads "TBD" even though a start time (epoch 0) is
        // given.
        text.setData(
            EventTicketsResponse(
                eventId = "e1",
                displayInfo = EventTicketDisplayInfo(title = title),
                schedule = Schedule(eventStartUtc = Date(0), eventDateTbd = true),
                venue = Venue(name = "Fenway Park"),
            ),
        )
        assertEquals("Red Sox", text.binding.textTitlePrimary.text)
        assertEquals("at Yankees", text.binding.textTitleSecondary.text)
        assertEquals("TBD", text.binding.textDatetime.text)
        assertEquals("Fenway Park", text.binding.textInfo.text)

        // The same view is reused, so this second setData must replace or hide everything the
        // first call set.
        text.setData(
            EventTicketsResponse(
                eventId = "e2",
                displayInfo = EventTicketDisplayInfo(
                    title = title,
                    layout = EventTicketDisplayInfoLayout.LAYERED_IMAGE,
                    layoutStyles = LayoutStyles(LayoutStyles.LayeredImageStyle(eventTitleOverride = "Opening Night")),
                ),
            ),
        )
        assertEquals("Opening Night", text.binding.textTitlePrimary.text)
        assertFalse(text.binding.textTitleSecondary.isVisible)
        // This response has no schedule, so there is no start time and the date line is hidden.
        assertFalse("no start, no date line", text.binding.textDatetime.isVisible)
    }

    @Test
    fun twoLogoEventsShowBothLogosAndPerformerEventsOnlyTheirPicture() {
        val background = EventTicketsLargeCardBackgroundView(context)
        // The `!!` fails at once if the layout lacks either logo view.
        val logos = listOf(
            background.findViewById<ImageView>(com.galrotro.android.dayofevent.ui.R.id.image_logo_primary)!!,
            background.findViewById<ImageView>(com.galrotro.android.dayofevent.ui.R.id.image_logo_secondary)!!,
        )
        // Four urls are offered; the layout decides which of them are loaded.
        val images = Images(performerImage = "https://img/p.jpg", compactImage = "https://img/c.jpg", primaryLogo = "https://img/l1.png", secondaryLogo = "https://img/l2.png")
        // Counts completion callbacks across both setData calls. It is never reset.
        var finished = 0

        // TWO_LOGO loads the compact image and then both logos, and each load reports success
        // once, so finished reaches 3.
        background.setData(EventTicketsResponse(eventId = "e1", displayInfo = EventTicketDisplayInfo(layout = EventTicketDisplayInfoLayout.TWO_LOGO, images = images))) { finished++ }
        assertTrue(logos.all { it.isVisible })
        assertEquals(listOf("https://img/c.jpg", "https://img/l1.png", "https://img/l2.png"), requested)
        assertEquals(3, finished)

        // Cleared so only the second call's requests are counted.
        requested.clear()
        // PERFORMER_IMAGE hides both logos and loads only the performer picture, with a width
        // query appended to its url.
        background.setData(EventTicketsResponse(eventId = "e2", displayInfo = EventTicketDisplayInfo(layout = EventTicketDisplayInfoLayout.PERFORMER_IMAGE, images = images))) { finished++ }
        assertTrue(logos.none { it.isVisible })
        assertEquals(1, requested.size)
        assertTrue("the performer picture, sized by the image service", requested.single().startsWith("https://img/p.jpg?width="))
    }
}
