package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.contract.CrashReporter
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File

/**
 * Keeps each event's response as one JSON file in a folder, and publishes the stored responses.
 * Files are read once at start and written on the given scheduler.
 */
abstract class JsonDayOfEventDiskCache<Response : Any>(
    private val type: Class<Response>,
    private val gson: Gson,
    private val scheduler: Scheduler,
    private val crashReporter: CrashReporter,
) : DayOfEventDiskCache<Response> {
    private val stored = BehaviorRelay.create<Map<String, Response>>()

    override val updates: Observable<Map<String, Response>>
        get() = stored.also { load }

    protected abstract fun dir(): File
    protected abstract fun file(eventId: String): File
    protected abstract fun eventId(response: Response): String

    /** What a response read back from disk looks like; by default, the response itself. */
    protected open fun fromDisk(response: Response): Response = response

    protected open fun isCacheable(response: Response): Boolean = true

    // Read on first use rather than in the constructor, when a subclass can't name its folder yet.
    private val load by lazy {
        Single.fromCallable { readAll() }
            .subscribeOn(scheduler)
            .subscribe(stored, crashReporter::failsafe)
    }

    private fun readAll(): Map<String, Response> = (dir().listFiles() ?: emptyArray())
        .mapNotNull { file ->
            runCatching { fromDisk(file.reader().use { gson.fromJson(it, type) }) }
                .onFailure { file.delete() }
                .getOrNull()
        }
        .associateBy(::eventId)

    override fun storeIfCacheable(response: Response): Single<Response> = Single.fromCallable {
        load
        if (isCacheable(response)) {
            val id = eventId(response)
            val target = file(id)
            val temp = File(target.path + ".tmp")
            temp.writer().use { gson.toJson(response, it) }
            temp.renameTo(target)
            stored.accept((stored.value ?: emptyMap()) + (id to fromDisk(response)))
        }
        response
    }.subscribeOn(scheduler)

    override fun eventIdsOnDisk(): Single<Set<String>> =
        updates.firstOrError().map { it.keys }

    override fun deleteAll(eventIds: Set<String>): Single<Boolean> = Single.fromCallable {
        load
        val deleted = eventIds.filter { file(it).delete() }
        stored.accept((stored.value ?: emptyMap()) - eventIds)
        deleted.isNotEmpty()
    }.subscribeOn(scheduler)
}
