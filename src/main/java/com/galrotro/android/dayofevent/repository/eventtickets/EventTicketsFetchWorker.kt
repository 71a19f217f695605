/*
 * Background job that fetches event tickets for one event id. The companion builds a unique
 * one-time request that carries the id as input data and needs a connected network. run reads the
 * id back, blocks on the repository fetch for at most 25 seconds and turns the outcome into a
 * WorkManager result. The repository field is filled through injectSelf and must be set before run
 * reads it.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class EventTicketsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleBoundWorker<DayOfEventRepositoryInjector>(
        context,
        workerParameters,
        DayOfEventRepositoryInjector.COMPONENT_NAME
    ) {
    companion object {

        /**
         * The work name gets ".id" appended unless the id is empty, so id "42" ends in ".42".
         * REPLACE swaps out pending work with the same name.
         */
        fun forPrefetch(eventTicketsId: String) = UniqueOneTime("com.galrotro.android.work.galrotro.work.EventTicketsFetchWorker${if (eventTicketsId.isEmpty()) "" else ".$eventTicketsId"}", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(EventTicketsFetchWorker::class.java)
            .setInputData(Data.Builder().apply {
                putString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID", eventTicketsId)
            }.build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build())
    }

    @Inject lateinit var eventTicketsRepository: EventTicketsRepository

    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        val eventId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID")
        // Without an id a retry cannot succeed, so the work fails at once.
        if (eventId == null)
            return Result.failure()

        var result: Result
        try {
            eventTicketsRepository
                .fetch(eventId, false)
                .toObservable()
                .takeUntilStopped()
                .timeout(25, TimeUnit.SECONDS)
                .blockingFirst()

            result = Result.success()
        } catch (t: Throwable) {
            // A timeout, any error, or a stream that completes without an item makes blockingFirst
            // throw, and each of these leads to a retry.
            result = Result.retry()
        }

        return result
    }
}
