/*
 * Drives TicketScreenshotPresenterImpl through setData, bind, screen touches, navigateBack and
 * unbind, and checks what it hands to a view that records every call in `shown`. The scheduler
 * proxy returns the trampoline scheduler for every request, so the presenter's Rx work finishes
 * before bind returns and the asserts can read `shown` straight away. The navigator proxy records
 * each method name called on it in `backs`. The cache builds one file uri per ticket from the
 * event id and ticket id, or fails for one chosen ticket id. Each test calls setData before bind
 * and unbinds at the end.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenterImpl
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotView
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TicketScreenshotPresenterTest {

    /**
     * Every method of the proxy returns Schedulers.trampoline(), whatever its name or arguments,
     * so work scheduled on any of them runs at once on the test thread.
     */
    private val schedulers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RxSchedulerFactory2::class.java)) { _, _, _ ->
        Schedulers.trampoline()
    } as RxSchedulerFactory2

    private val backs = mutableListOf<String>()
    /**
     * Each call returns null, so only methods that return nothing can be used; navigateBack is
     * expected to produce exactly one call, named "back".
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DayOfEventNavigator::class.java)) { _, method, _ ->
        backs += method.name
        null
    } as DayOfEventNavigator

    /** Screenshots are stored per ticket; a ticket whose lookup fails gives no uri. */
    private fun cache(failing: String? = null) = object : ScreenshotImageCache {
        override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri> =
            if (ticket.id == failing) Observable.error(IllegalStateException("no screenshot"))
            else Observable.just(Uri.parse("file:///screenshots/${ticketGroup.eventId}/${ticket.id}.png"))

        override fun prefetchImages(response: EventTicketsResponse?) = Unit
        // Always reports that nothing was purged.
        override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> = Observable.just(false)
    }

    /**
     * Content view models and string markers, kept in call order, so a test can check the whole
     * sequence or only the last event.
     */
    private val shown = mutableListOf<Any>()
    private val view = object : TicketScreenshotView {
        override fun showScreenshots(viewModel: TicketScreenshotViewModel.Content) { shown += viewModel }
        override fun showErrorState() { shown += "error" }
        override fun showLoadingState() { shown += "loading" }
        override fun showNavigationViews() { shown += "nav shown" }
        override fun hideNavigationViews() { shown += "nav hidden" }
    }

    /**
     * Only t1 and t3 carry an image. t2 has none, which is why the expected list of uris has two
     * entries.
     */
    private val group = EventTicketGroup(
        id = "g1",
        eventId = "42",
        tickets = listOf(
            EventTicket(id = "t1", image = EventTicket.Image("https://tickets/t1.png")),
            EventTicket(id = "t2"),
            EventTicket(id = "t3", image = EventTicket.Image("https://tickets/t3.png")),
        ),
    )

    @Test
    fun showsTheScreenshotsOfTicketsWithImagesFromTheStartIndexAndGoesBack() {
        val presenter = TicketScreenshotPresenterImpl(navigator, cache(), schedulers)
        presenter.setData(1, group)
        presenter.bind(view)

        // The whole of `shown` must be this one Content, so no loading state may be recorded
        // before it. Its uris are those of the image tickets, in group order.
        assertEquals(
            listOf(
                TicketScreenshotViewModel.Content(
                    1,
                    listOf(Uri.parse("file:///screenshots/42/t1.png"), Uri.parse("file:///screenshots/42/t3.png"))
                )
            ),
            shown
        )
        // Touches toggle the navigation views: the first touch shows them and the second hides
        // them.
        presenter.onScreenTouched()
        assertEquals("nav shown", shown.last())
        presenter.onScreenTouched()
        assertEquals("nav hidden", shown.last())

        presenter.navigateBack()
        assertEquals(listOf("back"), backs)
        presenter.unbind()
    }

    @Test
    fun theOpenedTicketIsFoundAmongTheTicketsWithImages() {
        val presenter = TicketScreenshotPresenterImpl(navigator, cache(), schedulers)
        // t3 is the third ticket of the group and the second one with an image.
        presenter.setData(2, group)
        presenter.bind(view)

        // setData(2) opens t3. Among the image tickets [t1, t3] it is at position 1, so startIndex
        // is 1.
        assertEquals(1, shown.filterIsInstance<TicketScreenshotViewModel.Content>().single().startIndex)
        presenter.unbind()
    }

    @Test
    fun oneFailedScreenshotOrNoTicketImageShowsTheErrorState() {
        // Only t3's lookup fails, yet the error state is the only thing shown. No Content with
        // t1's uri alone may appear.
        val presenter = TicketScreenshotPresenterImpl(navigator, cache(failing = "t3"), schedulers)
        presenter.setData(0, group)
        presenter.bind(view)
        assertEquals(listOf<Any>("error"), shown)
        presenter.unbind()

        // Clearing `shown` means the second presenter's output is checked on its own, although it
        // reuses the same view object.
        shown.clear()
        val withoutImages = TicketScreenshotPresenterImpl(navigator, cache(), schedulers)
        // With t2 alone the group has no image tickets. The presenter must show the error state,
        // not an empty Content.
        withoutImages.setData(0, group.copy(tickets = listOf(EventTicket(id = "t2"))))
        withoutImages.bind(view)
        assertEquals(listOf<Any>("error"), shown)
        withoutImages.unbind()
    }
}
