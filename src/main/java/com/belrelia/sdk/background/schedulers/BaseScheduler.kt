package com.belrelia.sdk.background.schedulers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent

/**
 * A scheduler that will be handled by the [WorkManager] and can be used to schedule specific work.
 */
abstract class BaseScheduler<T : CoroutineWorker>(
    private val workManager: WorkManager
) {
    /**
     * Schedule asynchronous work which will need to be handled by the [CoroutineWorker] associated
     * with the scheduler.
     * The work is retried with a linear back-off of 10 seconds, and can only run if
     * the device has a network connection.
     */
    fun schedule() {
        // Each call builds and enqueues a new request with no unique name, so two calls queue two
        // independent jobs. With linear back-off the retry delays grow by 10 seconds per attempt:
        // 10s, 20s, and so on.
        val request = OneTimeWorkRequest.Builder(clazz)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10_000L,
                TimeUnit.MILLISECONDS
            )
            .build()
        workManager.enqueue(request)
    }

    //  - Abstract

    /**
     * The coroutine worker class that will be doing a certain job.
     */
    abstract val clazz: Class<T>

    /**
     * A base worker class for identity calls, which fails once
     * [MAX_ATTEMPTS_COUNT] attempts have been made.
     */
    abstract class IdentityWorker(
        context: Context,
        workerParams: WorkerParameters
    ) : CoroutineWorker(context, workerParams), KoinComponent {

        //  - Static

        companion object {
            private const val MAX_ATTEMPTS_COUNT = 3
        }

        //  - Override

        override suspend fun doWork(): Result {
            // runAttemptCount starts at 0, so the identity call runs on attempts 0, 1 and 2, and
            // the fourth run fails without calling it.
            return if (runAttemptCount >= MAX_ATTEMPTS_COUNT) {
                Result.failure()
            } else {
                performIdentityCall()
            }
        }

        //  - Abstract

        abstract suspend fun performIdentityCall(): Result
    }
}
