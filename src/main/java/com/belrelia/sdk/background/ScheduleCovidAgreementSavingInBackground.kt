/*
 * Turns a save request into a one-time WorkManager job that runs only while a network is
 * connected. The event key, region id and timestamp travel to the worker as input data, under the
 * worker's companion keys. The worker reads them back, calls the injected PostCovidAgreement, and
 * asks WorkManager to retry with linear backoff when the post is unsuccessful. execute returns as
 * soon as the job is enqueued.
 */
package com.belrelia.sdk.background

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belrelia.sdk.usecases.user.covid.save.PostCovidAgreement
import com.belrelia.sdk.usecases.user.covid.schedule.ScheduleCovidAgreementSaving
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScheduleCovidAgreementSavingInBackground(
    private val workManager: WorkManager
) : ScheduleCovidAgreementSaving() {

    override fun execute(request: Request): Result<Response> {
        val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(CovidAgreementSavingWorker::class.java)
            .setConstraints(constraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                BACKOFF_DELAY_IN_MILLIS,
                TimeUnit.MILLISECONDS
                )
            .setInputData(
                Data.Builder()
                    .putString(CovidAgreementSavingWorker.KEY_EVENT_ID, request.key)
                    .putString(CovidAgreementSavingWorker.KEY_REGION_ID, request.regionId)
                    .putLong(CovidAgreementSavingWorker.KEY_TIMESTAMP, request.timestamp)
                    .build()
            )
            .build()

        workManager.enqueue(workRequest)
        // Success here only means the job was queued; the outcome of the actual post is decided
        // later inside the worker.
        return Result(Response())
    }

    class CovidAgreementSavingWorker(
        context: Context,
        workerParams: WorkerParameters
    ): CoroutineWorker(context, workerParams), KoinComponent {

        private val postCovidAgreement by inject<PostCovidAgreement>()

        override suspend fun doWork(): ListenableWorker.Result {
            // Missing input ends the job with failure rather than retry, because rerunning would
            // read the same absent data.
            val key = inputData.getString(KEY_EVENT_ID) ?: return ListenableWorker.Result.failure()
            val regionId = inputData.getString(KEY_REGION_ID) ?: return ListenableWorker.Result.failure()
            // getLong falls back to 0, so an absent timestamp and a non-positive one are both
            // treated as invalid and fail the job.
            val timestamp = inputData.getLong(KEY_TIMESTAMP, 0).takeIf { it > 0 }
                ?: return ListenableWorker.Result.failure()

            val result = postCovidAgreement(PostCovidAgreement.Request(key, regionId, timestamp))

            return if(result.success){
                ListenableWorker.Result.success()
            } else {
                // Retry reruns the job after the backoff configured in execute, under the same
                // network constraint.
                ListenableWorker.Result.retry()
            }
        }

        companion object {
            const val KEY_EVENT_ID = "event_id"
            const val KEY_REGION_ID = "region_id"
            const val KEY_TIMESTAMP = "timestamp"
        }
    }

    companion object {
        /**
         * 10L * 1000L = 10,000 ms, the base backoff step.
         */
        private const val BACKOFF_DELAY_IN_MILLIS = 10L * 1000L
    }

}
