/*
 * Keeps day-of-event responses in two layers, a disk cache and a small in-memory LRU cache, and
 * merges them into one map stream that callers observe per event. A fetch calls the API and passes
 * the result through diskCache.storeIfCacheable. It then runs the image prefetchers and puts the
 * response in the in-memory cache on the main scheduler. Update notifications re-fetch only events
 * held as Content in memory, and a logout replaces the in-memory cache with an empty one.
 */
package com.galrotro.android.dayofevent.repository.shared

import arrow.core.getOrElse

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.AuthUser
import com.galrotro.java.util.LruCache

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.cast

abstract class DayOfEventRepositoryImpl<Response>(
    private val dayOfEventApi: DayOfEventApi<Response>,
    private val diskCache: DayOfEventDiskCache<Response>,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    val cancelScheduledWork: ((String) -> Unit) = {},
    val cacheKey: (Response) -> String,
    private val imagePrefetchers: Array<DayOfEventImagePrefetcher<Response>> = emptyArray(),
    authController: AuthController
) : DayOfEventRepository<Response> {

    // Holds at most five entries; the same LruCache instance is mutated and re-emitted, except on
    // logout when a fresh one is pushed.
    private val cacheRelay = BehaviorRelay.createDefault(LruCache<String, DayOfEventData<Response>>(LRU_CACHE_SIZE))
    val updates = BehaviorRelay.create<Map<String, DayOfEventData<Response>>>()

    init {
        // Disk entries are wrapped as Content, and in-memory entries win on key clashes because
        // the right operand of map plus overrides the left.
        Observables.combineLatest(
            diskCache.updates.map { it.mapValues { entry -> DayOfEventData.Content(entry.value) } },
            cacheRelay.map { it.snapshot() as Map<String, DayOfEventData<Response>> },
            ::combineData
        ).subscribe(updates)

        // Each notified set of ids is narrowed to those cached as Content in memory, then each is
        // re-fetched on the io scheduler; stream errors go to the crash reporter.
        updateNotifier
            .updates
            .withLatestFrom(cacheRelay, ::filter)
            .observeOn(rxSchedulerFactory.io())
            .flatMapIterable { it }
            .flatMapSingle { fetch(it) }
            .subscribe(
                { /* no-op */ },
                { err -> crashReporter.failsafe(err) }
            )

        // Drop the in-memory cache once the user is logged out
        authController.authUserUpdates()
            .map { it.getOrElse { AuthUser.LOGGED_OUT } }
            .distinctUntilChanged { it.id.toString() }
            .filter { it == AuthUser.LOGGED_OUT }
            .subscribe(
                { cacheRelay.accept(LruCache(LRU_CACHE_SIZE)) },
                { err -> crashReporter.failsafe(err) }
            )
    }

    override fun fetch(eventId: String, cancelScheduledWork: Boolean): Single<DayOfEventData<Response>> {
        return fetchResponse(eventId, null, cancelScheduledWork)
    }

    protected fun fetchResponse(
        eventId: String,
        refreshCount: Long? = null,
        cancelScheduledWork: Boolean = true
    ): Single<DayOfEventData<Response>> = dayOfEventApi.response(eventId, refreshCount)
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.io())
        .flatMap(diskCache::storeIfCacheable)
        .doOnSuccess { response -> imagePrefetchers.forEach { prefetcher -> prefetcher.prefetchImages(response) } }
        .map { DayOfEventData.Content(it) }
        .observeOn(rxSchedulerFactory.main())
        .doOnSuccess {
            // Re-emitting the mutated cache pushes a new snapshot through combineLatest into
            // updates; the key comes from cacheKey(response), not eventId.
            cacheRelay.value?.apply {
                put(cacheKey(it.response), it)
                cacheRelay.accept(this)
            }
            if (cancelScheduledWork) {
                this.cancelScheduledWork(eventId)
            }
        }
        .cast<DayOfEventData<Response>>()
        .onErrorResumeNext { throwable ->
            Single.just(
                DayOfEventData.Error(
                    throwable,
                    updates.hasValue() && updates.value?.containsKey(eventId) == true
                )
            )
        }

    private fun combineData(
        storageData: Map<String, DayOfEventData.Content<Response>>,
        cacheData: Map<String, DayOfEventData<Response>>
    ) = storageData + cacheData

    // Example: ids {a, b, c} with memory {a: Content, b: Error} yields {a}.
    private fun filter(
        eventIds: Set<String>,
        cachedData: LruCache<String, DayOfEventData<Response>>
    ) = eventIds.intersect(cachedData.snapshot().filterValues { it is DayOfEventData.Content }.keys)

    // The three sources are subscribed at once but emit in order: the current merged value for the
    // id, if any, then the fetch result, then every later value for the id. A null lookup gives an
    // empty Maybe, so nothing is emitted for it; Loading comes first only when hasEmitted is
    // false.
    override fun observeData(eventId: String, hasEmitted: Boolean): Observable<DayOfEventData<Response>?> {
        val initialObservable = Maybe.fromCallable { updates.value?.get(eventId) }.toObservable()
        val fetchObservable = fetch(eventId).toObservable()
        val updatesObservable = updates
            .flatMapMaybe { Maybe.fromCallable { it[eventId] } }
        return if (hasEmitted) {
            Observable.concatArrayEager(
                initialObservable,
                fetchObservable,
                updatesObservable
            )
        } else {
            Observable.concatArrayEager(
                Observable.just(DayOfEventData.Loading),
                initialObservable,
                fetchObservable,
                updatesObservable
            )
        }
    }

    // Reads the ids on disk once, lets determineEventsToPurge pick from them against newEvents,
    // and emits the Boolean from each deleteAll call.
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> =
        diskCache.eventIdsOnDisk()
            .toObservable()
            .take(1)
            .determineEventsToPurge(newEvents)
            .flatMapSingle(diskCache::deleteAll)

    companion object {
        private const val LRU_CACHE_SIZE = 5
    }
}
