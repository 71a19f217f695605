/*
 * Extension helpers for RxJava 2 streams, relays, Arrow Option and Either values, schedulers and
 * AutoDispose scopes. The BehaviorRelay helpers read the cached value and then accept a new one,
 * so that pair of steps is not atomic across threads.
 */
package com.galrotro.android.rx.util

import android.util.Log
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

fun <T : Any, O : Any> Single<T>.pairWith(other: O): Single<Pair<T, O>> {
    return this.map { it to other }
}

fun <T : Any, O : Any> Observable<T>.pairWith(other: O): Observable<Pair<T, O>> {
    return this.map { it to other }
}

inline fun <reified R> Observable<*>.ofType(): Observable<R> {
    return ofType(R::class.java)
}

fun <T : Any> Observable<Option<T>>.filterSome(): Observable<T> {
    // ofType keeps only Some instances, so None items are dropped rather than emitted, and map
    // then unwraps the value.
    return this.ofType<Some<T>>()
        .map { someValue -> someValue.t }
}

/**
 * Convenience method to update the previous behavior relay item value and emit it.
 *
 * Note: This is not a thread safe operation.
 */
fun <T : Any> BehaviorRelay<T>.setOrUpdateValue(default: T, update: (T) -> T) {
    // When there is no cached value, update is skipped and default is emitted as given.
    val value = if (this.hasValue()) {
        update(this.value!!)
    } else {
        default
    }

    this.accept(value)
}

/**
 * Pairs each item with the item emitted before it,
 * the current item first and the previous one second.
 */
fun <T : Any> Observable<T>.withPrevious(): Observable<Pair<T?, T?>> {
    // Scan emits its seed first, so items a and b produce (null, null), (a, null), (b, a).
    return this.scan(Pair<T?, T?>(null, null)) { acc, value -> Pair(value, acc.first) }
}

fun <T : Any> BehaviorRelay<T>.update(updateFunc: (T) -> T) {
    val curValue = this.value

    // Invoke the update func ONLY if we can find the current shared value
    if (curValue != null) {
        this.accept(updateFunc(curValue))
    }
}

fun <T : Any> BehaviorRelay<T>.skipCachedItem(): Observable<T> {
    // The relay replays its cached item to each new subscriber, and skip(1) drops that replay.
    // hasValue is checked at call time, so a value that arrives later is not skipped.
    return if (hasValue()) skip(1) else this
}

inline fun <reified T : Any, reified O : Any> Observable<T>.combineLatest(otherSource: Observable<O>): Observable<Pair<T, O>> {
    // This form of combineLatest waits until every source has emitted once. It passes an Object
    // array whose entries are cast back in list order.
    return Observable
        .combineLatest(
            listOf(this, otherSource),
            { Pair(it[0] as T, it[1] as O) }
        )
}

inline fun <reified T : Any, reified O1 : Any, reified O2 : Any> Observable<T>.combineLatest(otherSourceOne: Observable<O1>, otherSourceTwo: Observable<O2>): Observable<Triple<T, O1, O2>> {
    return Observable
        .combineLatest(
            listOf(this, otherSourceOne, otherSourceTwo),
            { Triple(it[0] as T, it[1] as O1, it[2] as O2) }
        )
}

fun <T : Any> Single<T>.toEither(): Single<Either<Throwable, T>> {
    return this
        .map<Either<Throwable, T>> { it.right() }
        .onErrorReturn { it.left() }
}

fun singleThreadedScheduler(name: String): Scheduler {
    val executor = Executors
        .newSingleThreadScheduledExecutor {
            // Tasks on this scheduler run on the one named thread, so no two of them run at once.
            Thread(it, name)
        }

    return Schedulers.from(executor)
}

fun CompositeDisposable.hasDisposables(): Boolean = this.size() > 0

fun <T : Any> Maybe<T>.smartDisposeForScope(
    maybeSource: MaybeSource<*>,
    scopeProvider: ScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): MaybeSubscribeProxy<T> {
    // Items move to the scheduler first. The stream ends when maybeSource succeeds or completes,
    // or when the AutoDispose scope ends.
    return this
        .observeOn(scheduler)
        .takeUntil(maybeSource)
        .`as`(AutoDispose.autoDisposable(scopeProvider))
}

fun <T : Any> Observable<T>.smartDisposeForScope(
    observableSource: ObservableSource<*>,
    scopeProvider: ScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): ObservableSubscribeProxy<T> {
    // This is the same chain as the Maybe variant, but it stops at the first item from
    // observableSource.
    return this
        .observeOn(scheduler)
        .takeUntil(observableSource)
        .`as`(AutoDispose.autoDisposable(scopeProvider))
}

fun <T : Any> Observable<T>.debugLogEach(tag: String, logger: Logger, message: (T) -> String): Observable<T> {
    // The log level is checked once when the chain is built, so with debug off, message is never
    // called.
    return when (logger.isLoggable(Log.DEBUG)) {
        true -> this.doOnNext { logger.d(tag, message(it)) }
        else -> this
    }
}

inline fun <T : Any, R : Any> Observable<Option<T>>.fold(crossinline ifEmpty: () -> R, crossinline ifSome: (T) -> R): Observable<R> {
    return this
        .map {
            // Each item yields one output: ifEmpty for None, or ifSome applied to the wrapped
            // value.
            when (it) {
                is Some -> ifSome(it.t)
                is None -> ifEmpty()
            }
        }
}
