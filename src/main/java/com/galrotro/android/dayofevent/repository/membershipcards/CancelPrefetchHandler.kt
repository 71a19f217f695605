/*
 * Cancels the unique prefetch work built for an event id, acting as a plain function from id to
 * Unit, and reports cancellation errors without rethrowing them.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.work.GalroTroWorkManager

internal class CancelPrefetchHandler(
    private val workManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter
) : (String) -> Unit {

    override fun invoke(eventId: String) {
        workManager.cancel(MembershipCardsFetchWorker.forPrefetch(eventId))
            .subscribe(
                {},
                {
                    crashReporter.failsafe(it)
                }
            )
    }
}
