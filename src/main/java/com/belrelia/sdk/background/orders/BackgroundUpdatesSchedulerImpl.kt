/*
 * Schedules a repeating WorkManager job that reloads order history whenever the device has a
 * network connection. scheduleOrderHistoryUpdate checks the requested interval against the 72-hour
 * default, builds the periodic request and enqueues it under one unique name. The nested worker
 * gets its dependencies from Koin when a run starts and reloads history only for an authorized
 * user.
 */
package com.belrelia.sdk.background.orders

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belrelia.sdk.ui.base.data.DataLoader
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BackgroundUpdatesSchedulerImpl(
    private val workManager: WorkManager,
    private val smallIntervalAllowed: Boolean
) : BackgroundUpdatesScheduler {
    override fun scheduleOrderHistoryUpdate(updatePeriod: Long, updateTimeUnit: TimeUnit) {
        // Example: 1 hour is 60 minutes, which is below 4320, so the job falls back to 72 hours
        // unless smallIntervalAllowed is true.
        val isAllowedInterval = fitsIntervalRestriction(updatePeriod, updateTimeUnit)
        val constrains = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Intervals shorter than the default fall back to the default period and unit
        val period = if (isAllowedInterval) updatePeriod else BackgroundUpdatesScheduler.DEFAULT_UPDATE_PERIOD
        val timeUnit = if (isAllowedInterval) updateTimeUnit else BackgroundUpdatesScheduler.DEFAULT_UPDATE_UNIT
        // The backoff criteria set a linear delay that starts at 10 seconds for runs that are
        // retried.
        val periodicTask = PeriodicWorkRequest.Builder(
            OrderHistoryUpdateWorker::class.java, period, timeUnit
        ).setConstraints(constrains)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()

        // REPLACE cancels any job already scheduled under this name, so repeated calls leave one
        // schedule that uses the latest interval.
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, periodicTask)
    }

    /**
     * Both intervals are compared in minutes, and the default is 72 hours, or 4320 minutes;
     * smallIntervalAllowed skips the comparison.
     */
    private fun fitsIntervalRestriction(updatePeriod: Long, updateTimeUnit: TimeUnit): Boolean {
        val minutesTotal = updateTimeUnit.toMinutes(updatePeriod)
        val expectedMinutes = BackgroundUpdatesScheduler.DEFAULT_UPDATE_UNIT.toMinutes(
            BackgroundUpdatesScheduler.DEFAULT_UPDATE_PERIOD
        )
        return smallIntervalAllowed || minutesTotal >= expectedMinutes
    }

    class OrderHistoryUpdateWorker(
        context: Context, workerParams: WorkerParameters
    ) : CoroutineWorker(context, workerParams), KoinComponent {
        /**
         * These are lazy Koin lookups, because WorkManager builds the worker with only a context
         * and parameters.
         */
        private val isUserAuthorized: IsUserAuthorized by inject<IsUserAuthorized>()
        private val dataLoader: DataLoader by inject<DataLoader>()

        override suspend fun doWork(): Result {
            val response = isUserAuthorized.invoke(IsUserAuthorized.Request())

            // The response data is asserted non-null, and an unauthorized user ends the run as a
            // failure without loading anything.
            if (!response.data!!.isAuthorized) {
                return Result.failure()
            }

            // The reload runs on the UI dispatcher, and doWork waits for it to finish before it
            // reports success.
            withContext(UI) {
                dataLoader.reloadOrderHistory()
            }
            return Result.success()
        }
    }

    companion object {
        private const val WORK_NAME = "com.belrelia.sdk.orders.update"
    }
}
