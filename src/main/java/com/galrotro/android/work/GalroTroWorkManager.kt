/*
 * Declares the Rx-returning work API and its request types. enqueue takes any GalroTroWorkRequest,
 * while cancel takes only a request that carries a unique name. OneTime wraps a plain one-time
 * request and has no unique name, so it cannot be passed to cancel.
 */
package com.galrotro.android.work

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

/**
 * WorkManager behind Rx calls.
 */
interface GalroTroWorkManager {
    fun enqueue(request: GalroTroWorkRequest): Completable
    fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>>
    fun cancel(request: GalroTroUniqueWorkRequest): Completable
    fun cancelWorkByUniqueName(name: String): Completable
    fun cancelWorkById(id: UUID): Completable
}

/**
 * A request for GalroTroWorkManager: OneTime, UniqueOneTime or UniquePeriodic.
 */
sealed class GalroTroWorkRequest

interface GalroTroUniqueWorkRequest {
    val uniqueName: String
    val request: WorkRequest
}

data class OneTime(val request: OneTimeWorkRequest) : GalroTroWorkRequest()
