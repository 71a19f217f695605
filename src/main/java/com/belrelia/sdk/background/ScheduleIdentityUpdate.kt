/*
 * Decides on each call whether the identity publish job and the identity link job are due. Each
 * job is scheduled only when its cached last-run timestamp is older than the request's refresh
 * period, or was never set. The two checks are independent, so either job may be scheduled without
 * the other. The Response does not say which jobs were scheduled.
 */
package com.belrelia.sdk.background

import com.belrelia.sdk.background.schedulers.LinkIdentityScheduler
import com.belrelia.sdk.background.schedulers.PublishIdentityScheduler
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.usecases.base.SyncUseCase

internal class ScheduleIdentityUpdate(
    private val publishIdentityScheduler: PublishIdentityScheduler,
    private val linkIdentityScheduler: LinkIdentityScheduler,
    private val cache: CacheManager,
    private val timeProvider: TimeProvider
): SyncUseCase<ScheduleIdentityUpdate.Request, ScheduleIdentityUpdate.Response>() {

    override fun execute(request: Request): Result<Response> {
        scheduleIdentityPublishing(request.refreshPeriod)
        scheduleIdentityLink(request.refreshPeriod)
        return Result(Response())
    }

    private fun scheduleIdentityPublishing(refreshPeriod: Long){
        if(timeoutPassed({ it.lastIdentityPublishedTimestamp }, refreshPeriod)) {
            publishIdentityScheduler.schedule()
        }
    }

    private fun scheduleIdentityLink(refreshPeriod: Long){
        if(timeoutPassed({ it.lastIdentityLinkedTimestamp }, refreshPeriod)) {
            linkIdentityScheduler.schedule()
        }
    }

    // An unset (non-positive) timestamp counts as passed
    private fun timeoutPassed(lastOperation: (CacheManager) -> Long, refreshPeriod: Long): Boolean {
        // Example: last run at 1000, now 5000, period 3000 gives 4000 > 3000, so the job is due;
        // exactly 3000 elapsed is not due.
        return lastOperation(cache)
            .takeIf { it > 0 }
            ?.let { timeProvider.getCurrentTimeInMillis() - it > refreshPeriod }
            ?: true
    }

    data class Request(val refreshPeriod: Long)

    class Response
}
