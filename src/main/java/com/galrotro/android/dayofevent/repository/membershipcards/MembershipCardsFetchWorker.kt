/*
 * Background job that loads membership cards for one event through the injected repository, plus a
 * factory for the unique request that schedules it. The request stores the event id in its input
 * data and waits for a network connection. run reads the id back, blocks on the first fetch
 * emission and maps the outcome to a work result. injectSelf must fill the repository field before
 * run uses it.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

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

internal class MembershipCardsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleBoundWorker<DayOfEventRepositoryInjector>(
    context,
    workerParameters,
    DayOfEventRepositoryInjector.COMPONENT_NAME
) {

    @Inject
    lateinit var membershipCardsRepository: MembershipCardsRepository

    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        // A missing id fails at once rather than retrying, since a retry would read the same input
        // data.
        val eventId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID") ?: return Result.failure()

        // Any exception in this chain, including the 25-second timeout, lands in the catch and
        // asks for a retry.
        return try {
            membershipCardsRepository.fetch(eventId, false)
                .toObservable()
                .takeUntilStopped()
                .timeout(25, TimeUnit.SECONDS)
                .blockingFirst()
            Result.success()
        } catch (throwable: Throwable) {
            Result.retry()
        }
    }

    companion object {
        /**
         * The argument is stored under the same input key run reads as the event id. An empty id
         * drops the suffix; "abc" gives the name ending ".abc". REPLACE cancels any pending
         * request of that name.
         */
        fun forPrefetch(membershipCardId: String): UniqueOneTime {
            val uniqueName = "com.galrotro.android.work.galrotro.work.MembershipCardsFetchWorker${if (membershipCardId.isNotEmpty()) ".$membershipCardId" else ""}"
            val request = OneTimeWorkRequest.Builder(MembershipCardsFetchWorker::class.java)
                .setInputData(Data.Builder().putString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID", membershipCardId).build())
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            return UniqueOneTime(uniqueName, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
