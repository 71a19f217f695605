package com.galrotro.android.rx

import com.galrotro.api.model.request.RequestState
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.Subscription

/**
 * A call that can be run again: its state, results and errors can be watched apart from running it.
 */
interface Request<T> {
    fun state(): Observable<RequestState>
    fun results(): Observable<T>
    fun errors(): Observable<Throwable>

    /** Runs the call; a run still in flight is replaced. */
    fun execute()

    /** Drops a run in flight. */
    fun dispose()
}

/**
 * Runs the single on subscribeOn and delivers on observeOn.
 */
class RequestImpl<T>(
    private val single: Single<T>,
    private val subscribeOn: Scheduler,
    private val observeOn: Scheduler,
) : Request<T> {
    private val state = BehaviorRelay.create(RequestState.NONE)
    private val results = PublishRelay.create<T>()
    private val errors = PublishRelay.create<Throwable>()
    private var subscription: Subscription? = null

    override fun state(): Observable<RequestState> = state
    override fun results(): Observable<T> = results
    override fun errors(): Observable<Throwable> = errors

    @Synchronized
    override fun execute() {
        subscription?.unsubscribe()
        state.call(RequestState.IN_FLIGHT)
        subscription = single.subscribeOn(subscribeOn).observeOn(observeOn).subscribe(
            { result ->
                state.call(RequestState.COMPLETE)
                results.call(result)
            },
            { error ->
                state.call(RequestState.ERROR)
                errors.call(error)
            },
        )
    }

    @Synchronized
    override fun dispose() {
        subscription?.unsubscribe()
        subscription = null
    }
}

/**
 * Keeps a request for the screens that show its state.
 */
class RequestHolder<T>(val request: Request<T>) {
    fun state(): Observable<RequestState> = request.state()
    fun results(): Observable<T> = request.results()
}

object RequestHelper {
    /**
     * Runs the request when subscribed and emits its one result, or its error.
     */
    @JvmStatic
    fun <T> toObservable(request: Request<T>): Observable<T> = Observable.merge(
        request.results(),
        request.errors().flatMap { Observable.error<T>(it) },
        // Run only once results and errors are watched, so a quick answer isn't missed.
        Observable.defer { request.execute(); Observable.empty<T>() },
    ).take(1)
}
