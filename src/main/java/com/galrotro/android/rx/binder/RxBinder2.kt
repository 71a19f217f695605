package com.galrotro.android.rx.binder

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.rx.RxUtils
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.ReplaySubject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * An [ObservableTransformer] that maintains a [Disposable] subscription across a [PauseStateProvider].
 *
 * The [subscribeScheduler] and [observeScheduler] are applied by [schedule] and [scheduleCompletable].
 * The [tracker] is responsible for monitoring the lifecycle.
 *
 * If rebinding isn't necessary or desired, `.takeUntil(pauseState.filter { it == PauseState.PAUSED })` should be
 * applied to the transformer inside the callback instead.
 *
 * The [RxBinder2] uses [ReplaySubject.create], so every emission is stored and replayed. Be
 * prepared to recreate state if necessary.
 *
 * There is no limit to the number of requests that can be maintained at any one time by this binder. It is
 * recommended that these binders be used for a single lifecycle when possible.
 *
 * This binder supports rebinding. This means that you can pause the observable in onPause, and
 * re-connect in onResume:
 *
 * ```
 * onPause() {
 *   unsubscribe(id) // unsubscribe the observable because the pause state has been reached
 * }
 *
 * onResume() {
 *   val newObservable = getUsefulStuff()
 *       .compose(rebind(id, pauseProvider))
 *       .subscribe()
 * }
 *
 * ```
 *
 * Consider your use when using rebind.
 * - Only the items provided for the first subscription matching this id will be provided. If you care
 * about item synchronisation with disconnected state, use a transformer and manually store the observables, or don't
 * use rebind.
 */
@Deprecated(
    message = "Use a Presenter/ViewModel that is not tied to application lifecycle"
)
class RxBinder2(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val tracker: BinderTracker
) {

    /**
     * Maps a request id to its replay subject and to the upstream disposable. Entries are removed
     * from doOnTerminate, which runs on whatever thread the stream terminates on.
     */
    val boundRequests: MutableMap<Int, Pair<ReplaySubject<*>, AtomicReference<Disposable?>>> = ConcurrentHashMap()

    val currentId = AtomicInteger(0)
    val nextRequestId: Int
        get() {
            // Ids start at 1, so the first call returns 1 and ID_NONE (-1) is never handed out.
            return currentId.incrementAndGet()
        }

    fun <T> bind(
        stateProvider: PauseStateProvider,
        stateCallback: StateCallback
    ): ObservableTransformer<T, T> {
        return bind(nextRequestId, stateProvider, stateCallback)
    }

    /**
     * Rebind to this request.
     */
    fun <T> rebind(
        id: Int,
        stateProvider: PauseStateProvider,
        stateCallback: StateCallback
    ): ObservableTransformer<T, T> {
        // For an unbound id this is an Observable that errors with RequestNotFoundException, which
        // RebindTransformer treats as the cue to use upstream.
        val previouslyBoundObservable = getCachedObservable<T>(id)
        return RebindTransformer(id, previouslyBoundObservable, stateProvider, stateCallback, this)
    }

    /**
     * Bind the producer to the observer and return an [ObservableTransformer] that will maintain the [Disposable]
     * until the [PauseStateProvider.pauseState] [PauseState.PAUSED] is reached, or the registration request
     * is requested to be unsubscribed.
     */
    fun <T> bind(
        id: Int,
        stateProvider: PauseStateProvider,
        stateCallback: StateCallback
    ): ObservableTransformer<T, T> {
        tracker.onBind(id)
        val replaySubject = ReplaySubject.create<T>()
        val pair = Pair(
            replaySubject,
            AtomicReference<Disposable?>()
        )
        boundRequests[id] = pair
        // The entry is stored before the callback learns the id, so the callback can already query
        // it.
        stateCallback.idAvailable(id)
        return BindingTransformer(
            id,
            stateProvider,
            replaySubject,
            this,
            stateCallback,
            pair.second
        )
    }

    /**
     * Get the cached [Observable] for this [id].
     *
     * @return an [Observable] erroring with [RequestNotFoundException] if there have been no requests for the
     * given [id], or with [IllegalArgumentException] if the cached subject isn't an [Observable].
     */
    fun <T> getCachedObservable(id: Int): Observable<T> {
        val pair = boundRequests[id]
        if (pair != null) {
            val subject = pair.first
            if (subject != null) {
                // The type parameter is erased, so this cast only checks that the subject is an
                // Observable, not its item type.
                var bindingRegistrationRequest = subject as? Observable<T>
                if (bindingRegistrationRequest == null) {
                    bindingRegistrationRequest =
                        Observable.error(IllegalArgumentException("Observable $subject for id $id didn't match desired type"))
                }
                return bindingRegistrationRequest
            }
        }
        return Observable.error(RequestNotFoundException(id))
    }

    /**
     * Unbind the request for this [StateCallback].
     *
     * The [StateCallback] will be reset.
     */
    fun unbind(stateCallback: StateCallback) {
        // The id is read before complete() resets it to ID_NONE.
        unbind(stateCallback.id)
        stateCallback.complete()
    }

    /**
     * If we lose the [StateCallback] instance, the next time it's created, we should remove it's
     * binding.
     */
    fun onStateCallbackLost(id: Int) {
        tracker.onStateCallbackLost(id)
        unbind(id)
    }

    fun unbind(id: Int) {
        tracker.onUnbind(id)
        boundRequests.remove(id)
    }

    /**
     * Subscribe and observe on the specified [subscribeScheduler] and [observeScheduler] for this binder.
     */
    @Deprecated("")
    fun <T> schedule(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
        }
    }

    /**
     * Subscribe and observe on the specified [subscribeScheduler] and [observeScheduler] for this binder.
     */
    @Deprecated("")
    fun scheduleCompletable(): CompletableTransformer {
        return CompletableTransformer { upstream ->
            upstream.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
        }
    }

    /**
     * Manually unsubscribe from this request ID.
     */
    fun unsubscribe(id: Int) {
        // The entry is read before unbind removes it; otherwise its disposable could no longer be
        // reached.
        val downstream = boundRequests[id]
        unbind(id)
        if (downstream != null) {
            val disposable = downstream.second
            // This is null until the transformer's apply has subscribed upstream.
            RxUtils.safeDispose(disposable.get())
        }
    }

    /**
     * Manually unsubscribe from this request ID.
     */
    fun unsubscribe(stateCallback: StateCallback) {
        // The id is read before complete() resets it to ID_NONE.
        unsubscribe(stateCallback.id)
        stateCallback.complete()
    }

    /**
     * Returns the scheduler we will observe on.
     */
    fun main(): Scheduler {
        return observeScheduler
    }

    /**
     * Returns the scheduler we will subscribe on.
     */
    fun background(): Scheduler {
        return subscribeScheduler
    }

    /**
     * Receives the request ID when a request is bound, and is reset when the request completes.
     */
    abstract class StateCallback() {
        @JvmField
        var id = ID_NONE

        fun idAvailable(id: Int) {
            // The id is set first so onIdAvailable and later unbind calls see it.
            this.id = id
            onIdAvailable(id)
        }

        fun complete() {
            // The id is reset before onComplete, so the callback already reads as unbound inside
            // it.
            this.id = ID_NONE
            onComplete()
        }

        /**
         * Called when the subscription is complete. All requests for this ID are complete, and it will not
         * be provided again.
         */
        abstract fun onComplete()

        /**
         * Called when the ID is available.
         */
        abstract fun onIdAvailable(id: Int)

        companion object {
            @JvmField
            val ID_NONE = -1
        }
    }

    /**
     * A default parcelable implementation that can be used by retained fragments or
     * as a return parameter from view models. It ignores onIdAvailable and onComplete
     * as the id won't be available until the other holder of this holder en-queues a subscription.
     */
    class StateCallbackIdHolder() : StateCallback(), Parcelable {

        override fun onComplete() = Unit

        override fun onIdAvailable(id: Int) = Unit

        private constructor(parcel: Parcel) : this() {
            // Only the id is parcelled, so read and write must stay in the same order.
            this.id = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StateCallbackIdHolder> = object : Parcelable.Creator<StateCallbackIdHolder> {
                override fun createFromParcel(source: Parcel): StateCallbackIdHolder {
                    return StateCallbackIdHolder(source)
                }

                override fun newArray(size: Int): Array<StateCallbackIdHolder?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    private class BindingTransformer<T>(
        private val id: Int,
        private val stateProvider: PauseStateProvider,
        private val replaySubject: ReplaySubject<T>,
        private val rxBinder: RxBinder2,
        stateCallback: StateCallback,
        private val subscriptionReference: AtomicReference<Disposable?>
    ) : ObservableTransformer<T, T> {

        /**
         * A weak reference keeps this transformer from holding the callback alive. If the callback
         * has been collected by the time the stream terminates, the binding is removed by id
         * instead.
         */
        private val stateCallback = WeakReference(stateCallback)

        override fun apply(upstream: Observable<T>): Observable<T> {
            // Upstream is subscribed here, when the transformer is applied, not when the result is
            // subscribed. It feeds the replay subject and keeps running after a pause, so rebind
            // can replay everything it emitted. The disposable is stored so unsubscribe(id) can
            // stop it.
            subscriptionReference.set(
                upstream.subscribe(
                    { replaySubject.onNext(it!!) },
                    { replaySubject.onError(it) }) { replaySubject.onComplete() }
            )

            // doOnTerminate sits above takeUntil. Reaching PAUSED therefore ends this downstream
            // without unbinding, and the entry stays in boundRequests for a later rebind. Only a
            // real completion or error of the subject unbinds.
            return replaySubject
                .doOnTerminate {
                    val stateCallback = stateCallback.get()
                    if (stateCallback != null) {
                        rxBinder.unbind(stateCallback)
                        this.stateCallback.clear()
                    } else {
                        // The callback was collected, so the transformer's own id is used.
                        rxBinder.onStateCallbackLost(id)
                    }
                }
                .takeUntil(stateProvider.pauseState().filter { it == PauseState.PAUSED })
                .doOnDispose {
                    // Clearing on dispose drops the callback as soon as the downstream goes away.
                    this.stateCallback.clear()
                }
        }
    }

    /**
     * Rebind a previously bound observable, then reconnect the stream to the pause lifecycle provider.
     *
     * @param id the id of the previously bound request.
     * @param previouslyBoundObservable the cached observable that has been provided. If this contains a [RequestNotFoundException]
     *                                  we will then subscribe to the upstream as normal.
     * @param stateProvider the new state provider that will be used to unsubscribe the subscription
     *                      once it pauses
     * @param stateCallback the callback that is reset when the stream terminates
     * @param rxBinder a reference to the [RxBinder2] that we require to unbind the request
     */
    private class RebindTransformer<T>(
        private val id: Int,
        private val previouslyBoundObservable: Observable<T>,
        private val stateProvider: PauseStateProvider,
        stateCallback: StateCallback,
        private val rxBinder: RxBinder2
    ) : ObservableTransformer<T, T> {

        private val stateCallback = WeakReference(stateCallback)

        override fun apply(upstream: Observable<T>): Observable<T> {

            // When the id is found, upstream is ignored and only the cached items are replayed.
            // When it is not found, upstream is used directly, with no replay subject or
            // boundRequests entry, so it cannot be rebound again.
            return previouslyBoundObservable
                .onErrorResumeNext(Function<Throwable, ObservableSource<T>> {
                    // Only a missing binding falls back to upstream. A type-mismatch error is
                    // passed on unchanged.
                    if (it is RequestNotFoundException) {
                        // rebind downstream.
                        upstream
                    } else {
                        Observable.error(it)
                    }
                })
                .doOnTerminate {
                    val stateCallback = stateCallback.get()
                    if (stateCallback != null) {
                        rxBinder.unbind(stateCallback)
                        this.stateCallback.clear()
                    } else {
                        // The callback was collected, so the transformer's own id is used.
                        rxBinder.onStateCallbackLost(id)
                    }
                }
                .takeUntil(stateProvider.pauseState().filter { it == PauseState.PAUSED })
                .doOnDispose {
                    this.stateCallback.clear()
                }
        }
    }

    /**
     * Used to track the lifecycle of the binder, and clean up retained objects that aren't cleaned up
     * automatically (ie, forgetting to finish an activity after onDestroy, or nulling a retained fragment).
     */
    interface BinderTracker {

        fun onBind(id: Int)
        fun onStateCallbackLost(id: Int)
        fun onUnbind(id: Int)

        companion object {
            val NOOP = object : BinderTracker {
                override fun onBind(id: Int) = Unit
                override fun onStateCallbackLost(id: Int) = Unit
                override fun onUnbind(id: Int) = Unit
            }
        }
    }
}
