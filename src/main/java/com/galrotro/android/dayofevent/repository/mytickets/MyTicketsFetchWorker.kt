/*
 * Background job that refreshes the user's tickets through the tickets feed controller, with
 * factories for a delayed post-purchase run and an eight-hour periodic prefetch. Each run first
 * checks a stored last-success time and the login state. If either check blocks the fetch, the run
 * still returns success, so no retry is scheduled. A fetch that completes writes the new time to
 * preferences, the only state shared between runs. A thrown error is reported and retried.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.android.work.UniquePeriodic
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

internal class MyTicketsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleBoundWorker<DayOfEventRepositoryInjector>(
    context,
    workerParameters,
    DayOfEventRepositoryInjector.COMPONENT_NAME
) {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var myTicketsBuzzfeedController: MyTicketsBuzzfeedController

    @Inject
    lateinit var myTicketsRepository: MyTicketsRepository

    @Inject
    lateinit var preferences: DayOfEventRepositoryPreferences

    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        val currentTimeMillis = System.currentTimeMillis()
        // abs makes a stored time ahead of the clock count as recent as well: stored 5 hours after
        // now gives a difference of 5 hours, under 20, so the run is skipped.
        val differenceMillis = abs(currentTimeMillis - preferences.successfulLastFetchTimeInSystemMillis)
        // Don't allow this fetch to occur twice in a 20-hour period (we run the worker every 8)
        if (differenceMillis < TimeUnit.HOURS.toMillis(20)) {
            return Result.success()
        }

        // abort if we're going to prefetch if the user isn't authenticated
        if (!authController.isLoggedIn()) {
            return Result.success()
        }

        try {
            // performFetch gets the repository's stored stream, the worker's stop signal and a
            // reload callback. The time below is written only if it returns without throwing.
            myTicketsBuzzfeedController.output
                .performFetch(
                    storedState = myTicketsRepository.stored,
                    stopped = stopped(),
                    refresh = { myTicketsBuzzfeedController.reload() }
                )

            preferences.successfulLastFetchTimeInSystemMillis = System.currentTimeMillis()
            return Result.success()
        } catch (throwable: Throwable) {
            crashReporter.failsafe(throwable)
            return Result.retry()
        }
    }

    internal companion object {
        // Fetches the tickets again a few minutes after a purchase
        fun forPostPurchase(): UniqueOneTime {
            // The isNotEmpty test on the literal always holds, so the name always ends in
            // ".PostPurchase". REPLACE enqueues a fresh request, so another purchase restarts the
            // three-minute delay.
            val uniqueName = "com.galrotro.android.work.galrotro.work.MyTicketsFetchWorker${if ("PostPurchase".isNotEmpty()) ".PostPurchase" else ""}"
            val request = OneTimeWorkRequest.Builder(MyTicketsFetchWorker::class.java)
                .setInitialDelay(3, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            return UniqueOneTime(uniqueName, ExistingWorkPolicy.REPLACE, request)
        }

        internal fun forPrefetch(): UniquePeriodic {
            val uniqueName = "com.galrotro.android.work.galrotro.work.MyTicketsFetchWorker${if ("Prefetch".isNotEmpty()) ".Prefetch" else ""}"
            val request = PeriodicWorkRequest.Builder(MyTicketsFetchWorker::class.java, 8, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves an already enqueued periodic request in place, so scheduling again does
            // not reset its eight-hour cycle.
            return UniquePeriodic(uniqueName, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
