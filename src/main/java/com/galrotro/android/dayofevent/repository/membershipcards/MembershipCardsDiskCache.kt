/*
 * Keeps membership card responses on the device as JSON by building on JsonDayOfEventDiskCache,
 * which gets the response class, Gson, scheduler and crash reporter. The Impl takes its folder and
 * per-card file from the file manager. It keeps the base class's fromDisk and isCacheable
 * behaviour.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache
import com.galrotro.android.dayofevent.repository.shared.JsonDayOfEventDiskCache
import com.google.gson.Gson
import io.reactivex.Scheduler

interface MembershipCardsDiskCache : DayOfEventDiskCache<MembershipCardsResponse>

/**
 * Membership cards kept on the device, one JSON file per card.
 */
class MembershipCardsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    scheduler: Scheduler,
    gson: Gson,
    crashReporter: CrashReporter,
) : JsonDayOfEventDiskCache<MembershipCardsResponse>(MembershipCardsResponse::class.java, gson, scheduler, crashReporter),
    MembershipCardsDiskCache {
    override fun dir() = fileManager.getMembershipCardsCacheDir()
    override fun file(eventId: String) = fileManager.getMembershipCardsCacheFile(eventId)
    /**
     * The base class's eventId slot holds the card id here, the same id MembershipCardsApiService
     * fetches by.
     */
    override fun eventId(response: MembershipCardsResponse) = response.id
}
