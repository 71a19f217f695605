package com.galrotro.android.rx.binder

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.rx.util.toV1
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subjects.ReplaySubject

/**
 * [RxBinder2] for RxJava 1 streams: a bound request keeps running while its screen is paused or
 * recreated, and [rebind] replays what it emitted to the new screen.
 */
class RxBinder(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val tracker: BinderTracker,
) {
    private val boundRequests: MutableMap<Int, Pair<ReplaySubject<*>, Subscription>> = ConcurrentHashMap()
    private val currentId = AtomicInteger(0)

    /** The scheduler requests run on. */
    fun background(): Scheduler = subscribeScheduler

    /** The scheduler results arrive on. */
    fun main(): Scheduler = observeScheduler

    fun <T> schedule(): Observable.Transformer<T, T> =
        Observable.Transformer { upstream -> upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler) }

    fun <T> bind(pauseStateProvider: PauseStateProvider, callback: StateCallbackIdHolder): Observable.Transformer<T, T> =
        Observable.Transformer { upstream ->
            val id = currentId.incrementAndGet()
            tracker.onBind(id)
            val subject = ReplaySubject.create<T>()
            boundRequests[id] = subject to upstream.subscribe(subject)
            callback.id = id
            subject.doOnTerminate { unbind(callback) }.takeUntil(paused(pauseStateProvider))
        }

    fun <T> rebind(id: Int, stateProvider: PauseStateProvider, stateCallback: StateCallbackIdHolder): Observable.Transformer<T, T> =
        Observable.Transformer { upstream ->
            @Suppress("UNCHECKED_CAST")
            ((getCachedObservable(id) as Observable<T>?) ?: Observable.error(RequestNotFoundException(id)))
                .onErrorResumeNext { if (it is RequestNotFoundException) upstream else Observable.error(it) }
                .doOnTerminate { unbind(stateCallback) }
                .takeUntil(paused(stateProvider))
        }

    /**
     * The replay of request [id]; null when none is bound.
     */
    fun getCachedObservable(id: Int): Observable<*>? = boundRequests[id]?.first

    /**
     * The replay of request [id] as an Observable of [T]; it fails with [RequestNotFoundException]
     * when none is bound.
     */
    @JvmName("getCachedObservableOf")
    @Suppress("UNCHECKED_CAST")
    fun <T> getCachedObservable(id: Int): Observable<T> =
        getCachedObservable(id) as Observable<T>? ?: Observable.error(RequestNotFoundException(id))

    fun unsubscribe(stateCallback: StateCallbackIdHolder) {
        boundRequests[stateCallback.id]?.second?.unsubscribe()
        unbind(stateCallback)
    }

    private fun unbind(stateCallback: StateCallbackIdHolder) {
        tracker.onUnbind(stateCallback.id)
        boundRequests.remove(stateCallback.id)
        stateCallback.id = StateCallbackIdHolder.ID_NONE
    }

    private fun paused(stateProvider: PauseStateProvider): Observable<PauseState> =
        stateProvider.pauseState().filter { it == PauseState.PAUSED }.toV1()

    /**
     * The id of a bound request, kept in a screen's saved state; [ID_NONE] when none is bound.
     */
    class StateCallbackIdHolder() : Parcelable {
        var id: Int = ID_NONE

        private constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(id)
        override fun describeContents(): Int = 0

        companion object {
            const val ID_NONE = -1

            @JvmField
            val CREATOR = object : Parcelable.Creator<StateCallbackIdHolder> {
                override fun createFromParcel(source: Parcel) = StateCallbackIdHolder(source)
                override fun newArray(size: Int) = arrayOfNulls<StateCallbackIdHolder>(size)
            }
        }
    }

    interface BinderTracker {
        fun onBind(id: Int)
        fun onUnbind(id: Int)

        companion object {
            val NOOP = object : BinderTracker {
                override fun onBind(id: Int) = Unit
                override fun onUnbind(id: Int) = Unit
            }
        }
    }
}
