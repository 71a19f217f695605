package com.galrotro.android.rx

import com.galrotro.api.model.request.RequestState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The RxJava 2 form of [Request]. The last result and error are kept, so a screen that starts
 * watching after the call ended still sees how it ended.
 */
interface Request2<T> {
    fun state(): Observable<RequestState>
    fun results(): Observable<T>
    fun errors(): Observable<Throwable>

    /** Runs the call; a run still in flight is replaced. */
    fun execute()
}

class Request2Impl<T : Any>(
    private val single: Single<T>,
    private val subscribeOn: Scheduler,
    private val observeOn: Scheduler,
) : Request2<T> {
    private val state = BehaviorRelay.createDefault(RequestState.NONE)
    private val results = BehaviorRelay.create<T>()
    private val errors = BehaviorRelay.create<Throwable>()
    private var disposable: Disposable? = null

    override fun state(): Observable<RequestState> = state
    override fun results(): Observable<T> = results
    override fun errors(): Observable<Throwable> = errors

    @Synchronized
    override fun execute() {
        disposable?.dispose()
        state.accept(RequestState.IN_FLIGHT)
        disposable = single.subscribeOn(subscribeOn).observeOn(observeOn).subscribe(
            { result ->
                results.accept(result)
                state.accept(RequestState.COMPLETE)
            },
            { error ->
                errors.accept(error)
                state.accept(RequestState.ERROR)
            },
        )
    }
}

/** The request's one result, or its error. */
fun <T> Request2<T>.asObservable(): Observable<T> =
    state().filter { it == RequestState.COMPLETE || it == RequestState.ERROR }.take(1).flatMap { s ->
        if (s == RequestState.COMPLETE) results().take(1)
        else errors().take(1).flatMap { Observable.error<T>(it) }
    }
