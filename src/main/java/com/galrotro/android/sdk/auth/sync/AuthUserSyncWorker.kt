/*
 * Background job that refreshes the signed-in user's profile. When a user is logged in, it fetches
 * the extended user with the current access token and passes the result to
 * AuthController.setUpdatedUser. Its two lateinit dependencies must be filled through injectSelf,
 * using the Injector named by COMPONENT_NAME, before run reads them. forResumeSync packages the
 * job as a unique one-time request.
 */
package com.galrotro.android.sdk.auth.sync

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime

import javax.inject.Inject

import kotlin.jvm.JvmStatic

internal class AuthUserSyncWorker constructor(
    context: Context,
    workParams: WorkerParameters
) : LifecycleBoundWorker<AuthUserSyncWorker.Injector>(
    context = context,
    workerParams = workParams,
    injectorComponentName = Injector.COMPONENT_NAME
) {

    interface Injector {
        fun inject(worker: AuthUserSyncWorker)

        companion object {
            // canonicalName is null only for local or anonymous classes, so the !! cannot fail for
            // this named nested interface.
            @JvmField
            val COMPONENT_NAME: String = Injector::class.java.canonicalName!!
        }
    }

    @Inject lateinit var authController: AuthController
    @Inject lateinit var coreGalroTroApi: CoreGalroTroApi

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun run(): Result {
        // Being logged out is reported as success, so WorkManager records the job as finished
        // rather than failed.
        if (authController.isLoggedIn().not()) {
            return Result.success() // not logged in? success
        }

        // A null token (IllegalArgumentException from requireNotNull), a network error or an empty
        // stream all end as failure, which WorkManager does not retry.
        return try {
            val token = requireNotNull(authController.getAccessToken()) { "user is logged in but access token is null? bail" }

            // blockingFirst blocks the worker thread until the first emission and throws if the
            // stream completes without emitting anything.
            val authUser = coreGalroTroApi.meExtended(token).toObservable().takeUntilStopped().blockingFirst()
            authController.setUpdatedUser(authUser)
            Result.success()
        } catch (throwable: Throwable) {
            // catch-all
            Result.failure()
        }
    }

    companion object {
        private val UNIQUE_NAME: String = "com.galrotro.android.work.galrotro.work.AuthUserSyncWorker"

        @JvmStatic
        fun forResumeSync(): UniqueOneTime {
            // REPLACE cancels any pending or running job under the same unique name and enqueues
            // this one, which waits until a network connection exists.
            return UniqueOneTime(
                uniqueName = UNIQUE_NAME,
                policy = ExistingWorkPolicy.REPLACE,
                request = OneTimeWorkRequestBuilder<AuthUserSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }
    }
}
