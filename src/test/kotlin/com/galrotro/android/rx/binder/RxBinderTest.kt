/*
 * Checks how RxBinder holds a request's result for a paused screen and hands it to whichever
 * screen rebinds with the same holder. A relay plays the screen's pause state. Immediate
 * schedulers make every delivery happen on the calling thread, so each assertion can follow its
 * step directly.
 */
package com.galrotro.android.rx.binder

import com.jakewharton.rxrelay2.BehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

/** A request bound to a screen outlives the screen's pause and reaches the screen that follows. */
class RxBinderTest {
    private val pause = BehaviorRelay.createDefault(PauseState.RESUMED)
    private val screen = object : PauseStateProvider {
        override fun pauseState() = pause
    }
    private val binder = RxBinder(Schedulers.immediate(), Schedulers.immediate(), RxBinder.BinderTracker.NOOP)

    @Test
    fun aResultArrivingWhilePausedIsReplayedToTheRebindingScreenOnce() {
        val request = PublishSubject.create<String>()
        val holder = RxBinder.StateCallbackIdHolder()
        val first = mutableListOf<String>()
        // The holder records the bound request, and a later rebind looks the request up through
        // it.
        request.compose(binder.bind<String>(screen, holder)).subscribe { first += it }
        pause.accept(PauseState.PAUSED)
        request.onNext("token")
        request.onCompleted()
        assertTrue("a paused screen gets nothing", first.isEmpty())

        pause.accept(PauseState.RESUMED)
        val second = mutableListOf<String>()
        // The holder still names the stored request, so the held token is replayed instead of the
        // factory's value.
        RxBinderUtils.rebind(binder, screen, holder, { Observable.just("made again") }) { it.subscribe { v -> second += v } }
        assertEquals(listOf("token"), second)
        // Delivered in full, the request is unbound: a later screen has nothing to rebind.
        assertTrue(holder.isNone())
        val third = mutableListOf<String>()
        RxBinderUtils.rebind(binder, screen, holder, { Observable.just("made again") }) { it.subscribe { v -> third += v } }
        assertTrue(third.isEmpty())
    }

    @Test
    fun aRequestTheBinderNoLongerHoldsIsMadeAgain() {
        // A fresh binder has stored nothing under 42, so rebind falls back to the factory.
        val holder = RxBinder.StateCallbackIdHolder().apply { id = 42 }
        val results = mutableListOf<String>()
        RxBinderUtils.rebind(binder, screen, holder, { Observable.just("made again") }) { it.subscribe { v -> results += v } }
        assertEquals(listOf("made again"), results)
    }
}
