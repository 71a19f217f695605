package com.belrelia.sdk.background.schedulers

import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belrelia.sdk.usecases.identity.GetCurrentIdentity
import com.belrelia.sdk.usecases.identity.PostIdentity
import org.koin.core.component.inject

/**
 * A scheduler that will be used to schedule a publish identity request.
 */
internal class PublishIdentityScheduler(
    workManager: WorkManager
) : BaseScheduler<PublishIdentityScheduler.PublishIdentityWorker>(workManager) {

    //  - Overridden

    override val clazz = PublishIdentityWorker::class.java

    //  - Inner Class

    /**
     * A worker that will be in charge of the execution of a post identity job.
     */
    class PublishIdentityWorker(
        context: Context,
        workerParams: WorkerParameters
    ) : IdentityWorker(context, workerParams) {

        //  - Injections

        private val getCurrentIdentity: GetCurrentIdentity by inject()
        private val postIdentity: PostIdentity by inject()

        //  - IdentityWorker

        /**
         * Posts the current identity; the work succeeds if the post succeeds,
         * otherwise it is retried.
         */
        override suspend fun performIdentityCall(): Result {
            // Create request
            val identity = getCurrentIdentity(GetCurrentIdentity.Request()).data!!.identity
            // Unlike linking, there is no failure path here: the current identity is posted as it
            // stands.
            val request = PostIdentity.Request(identity)
            // Post identity
            return if (postIdentity(request).success) {
                Result.success()
            } else {
                // Any failed post is retried, up to the attempt limit in IdentityWorker, waiting
                // out the linear back-off between runs.
                Result.retry()
            }
        }
    }
}
