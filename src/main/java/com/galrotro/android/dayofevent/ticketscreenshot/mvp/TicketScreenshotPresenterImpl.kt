/*
 * Shows a group of event tickets as cached screenshot images and toggles the on-screen navigation
 * chrome. Each reload pushes into trigger, which takes the latest (startIndex, group) pair stored
 * by setData. That pair is resolved into screenshot URIs on the io scheduler, and the view
 * receives either Content or Error. Touches and flings flip isNavigationUiVisible. Showing the
 * chrome starts a two-second timer, held in hideSystemUiSubscription, that hides it again, and
 * stop disposes that timer.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import androidx.annotation.VisibleForTesting
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class TicketScreenshotPresenterImpl(
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val screenshotImageCache: ScreenshotImageCache,
    rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<TicketScreenshotView>(rxSchedulerFactory.main()), TicketScreenshotPresenter {

    private val trigger = BehaviorRelay.create<Unit>()
    private val ticketUrls = BehaviorRelay.create<Pair<Int, EventTicketGroup>>()

    init {
        // Each reload takes only the most recent pair from ticketUrls, so a reload before setData
        // waits until setData supplies one.
        trigger.flatMap {
            ticketUrls.take(1)
        }.toView { _, _ ->
        }.observeOn(
            rxSchedulerFactory.io()
        ).flatMapSingle { (initialIndex, ticketGroup) ->
            val tickets: Array<EventTicket> = ticketGroup.tickets.filter {
                // filter out anything without a ticket image/url
                it.image?.url != null
            }.toTypedArray()
            // Maps the caller's index into the filtered array by counting image-bearing tickets
            // before it, then clamps to the last index. For example, tickets with, without and
            // with a url and initialIndex 2 give 1, and an empty filtered list clamps to 0.
            val startIndex = ticketGroup.tickets.take(initialIndex).count {
                it.image?.url != null
            }.coerceAtMost(maxOf(tickets.size - 1, 0))

            // Resolves each ticket through the cache. flatMap may interleave results out of ticket
            // order, and any failure turns the whole list into an empty one rather than erroring
            // the stream.
            Observable
                .fromArray(*tickets)
                .flatMap { ticket ->
                    screenshotImageCache.screenshotUriForTicket(ticketGroup, ticket)
                }
                .toList()
                .onErrorReturnItem(emptyList())
                .map {
                    startIndex to it.toList()
                }
        }.map {
            when {
                // an error occured, or no screenshots were found
                it.second.isEmpty() -> TicketScreenshotViewModel.Error
                else -> TicketScreenshotViewModel.Content(it.first, it.second)
            }
        }.bindToView({ view, it ->
            when (it) {
                is TicketScreenshotViewModel.Content -> view.showScreenshots(it)
                TicketScreenshotViewModel.Error -> view.showErrorState()
            }
        }, { _, _ ->
        })
    }

    override fun setData(startIndex: Int, ticketGroup: EventTicketGroup) {
        ticketUrls.accept(startIndex to ticketGroup)
    }

    /**
     * Loads on every start and schedules a single hide of the navigation views one second later.
     */
    override fun start() {
        super.start()
        reload()

        Observable.timer(1, TimeUnit.SECONDS).bindToView({ _, _ ->
            hideNavigationUi()
        }, { _, _ ->
        })
    }

    override fun reload() {
        trigger.accept(Unit)
    }

    /**
     * The auto-hide timer is subscribed directly rather than through bindToView, so it is disposed
     * here explicitly.
     */
    override fun stop() {
        super.stop()
        hideSystemUiSubscription?.dispose()
    }

    /**
     * Regaining window focus hides the chrome again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            hideNavigationUi()
        }
    }

    /**
     * Records whether the navigation views are shown, and onScreenTouched reads it to decide which
     * way to toggle.
     */
    @VisibleForTesting
    @JvmField
    var isNavigationUiVisible = AtomicBoolean(false)

    override fun onScreenTouched() {
        if (isNavigationUiVisible.get()) {
            hideNavigationUi()
        } else {
            showNavigationUi()
        }
    }

    /**
     * A fling always shows the chrome and never toggles it off.
     */
    override fun onFling() {
        showNavigationUi()
    }

    /**
     * Hiding also cancels any pending auto-hide timer so it cannot fire later.
     */
    fun hideNavigationUi() {
        view?.hideNavigationViews()
        isNavigationUiVisible.set(false)
        hideSystemUiSubscription?.dispose()
    }

    fun showNavigationUi() {
        view?.showNavigationViews()
        isNavigationUiVisible.set(true)

        // hide the system UI again after a set time
        resetSystemUiTimer()
    }

    @VisibleForTesting
    @JvmField
    var hideSystemUiSubscription: Disposable? = null

    /**
     * Disposing first means repeated shows restart the two-second countdown instead of stacking
     * timers. The hide is observed on the main thread because it touches the view.
     */
    fun resetSystemUiTimer() {
        hideSystemUiSubscription?.dispose()
        hideSystemUiSubscription = Observable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                hideNavigationUi()
            }
    }

    override fun navigateBack() {
        dayOfEventNavigator.back()
    }
}
