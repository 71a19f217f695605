package com.belrelia.sdk.background.schedulers

import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belrelia.sdk.usecases.identity.LinkIdentity
import com.belrelia.sdk.usecases.user.auth.LinkIdentityJob
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import org.koin.core.component.inject

/**
 * A scheduler that will be used to schedule the work that links an identity
 * to the current user profile.
 */
internal class LinkIdentityScheduler(
    workManager: WorkManager
) : BaseScheduler<LinkIdentityScheduler.LinkIdentityWorker>(workManager), LinkIdentityJob {

    //  - LinkIdentityJob

    override fun scheduleIdentityLinking() {
        // Every call enqueues a fresh linking job; earlier pending ones are not replaced.
        schedule()
    }

    //  - Overridden

    override val clazz = LinkIdentityWorker::class.java

    //  - Inner Types

    /**
     * A worker that will be used to link an identity
     * to the current user profile.
     */
    class LinkIdentityWorker(
        context: Context,
        workerParams: WorkerParameters
    ) : IdentityWorker(context, workerParams) {

        //  - Injections

        private val getCurrentUserProfile: GetCurrentUserProfile by inject()
        private val linkIdentity: LinkIdentity by inject()

        //  - Overridden

        override suspend fun performIdentityCall(): Result {
            // A missing profile, or missing profile data, ends the work with failure rather than
            // retry, so no further attempts are made.
            val profile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data ?: return Result.failure()
            // Create request
            val request = profile.profile?.let { LinkIdentity.Request(it) } ?: return Result.failure()
            // Link identity
            return if (linkIdentity(request).success) {
                Result.success()
            } else {
                // Only a failed link call is retried, and IdentityWorker stops retrying after
                // three runs.
                Result.retry()
            }
        }
    }
}
