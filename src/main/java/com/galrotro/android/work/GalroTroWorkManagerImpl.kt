/*
 * Wraps WorkManager's enqueue, cancel and work-info calls in Rx types for the GalroTroWorkManager
 * interface. Each Completable makes its WorkManager call only when subscribed and logs through the
 * injected Logger. It then passes the resulting Operation to observeTerminalStates, which
 * completes or errors when that operation ends.
 */
package com.galrotro.android.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.createSingleFromListFuture
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

class GalroTroWorkManagerImpl @Inject constructor(
    private val workManager: WorkManager,
    private val logger: Logger
): GalroTroWorkManager {

    companion object {
        private const val TAG = "GalroTroWorkManager"
    }

    /**
     * Unique kinds pass their name and policy, which decide what happens when work with that name
     * already exists; plain one-time work is enqueued directly.
     */
    override fun enqueue(request: GalroTroWorkRequest): Completable {
        // Completable.create runs this block once per subscriber, so subscribing twice enqueues
        // twice.
        return Completable.create { emitter ->
            if (request is GalroTroUniqueWorkRequest) {
                // Only unique requests are logged; the type check also smart-casts request so
                // uniqueName is reachable.
                logger.d(TAG, "Enqueueing ${request.uniqueName} with input: ${request.request.workSpec.input.keyValueMap}")
            }
            // As an expression, this when must cover every GalroTroWorkRequest subtype to compile.
            val operation = when (request) {
                is OneTime -> workManager.enqueue(request.request)
                is UniqueOneTime -> workManager.beginUniqueWork(request.uniqueName, request.policy, request.request).enqueue()
                is UniquePeriodic -> workManager.enqueueUniquePeriodicWork(request.uniqueName, request.policy, request.request)
            }
            operation.observeTerminalStates(emitter)
        }
    }

    override fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>> {
        // Unlike the other methods, the WorkManager query starts when this method is called, not
        // on subscription.
        return createSingleFromListFuture(workManager.getWorkInfosByTag(tag))
    }

    override fun cancel(request: GalroTroUniqueWorkRequest): Completable {
        return Completable.create { emitter ->
            logger.d(TAG, "Cancelling work ${request.uniqueName} with input ${request.request.workSpec.input.keyValueMap}")
            // Only the unique name drives cancellation; the request's input is just logged.
            val operation = workManager.cancelUniqueWork(request.uniqueName)

            operation.observeTerminalStates(emitter)
        }
    }

    override fun cancelWorkByUniqueName(name: String): Completable {
        return Completable.create { emitter ->
            logger.d(TAG, "Cancelling unique work by name: $name")
            val operation = workManager.cancelUniqueWork(name)

            operation.observeTerminalStates(emitter)
        }
    }

    override fun cancelWorkById(id: UUID): Completable {
        return Completable.create { emitter ->
            logger.d(TAG, "Cancelling work with id: $id")
            val operation = workManager.cancelWorkById(id)

            operation.observeTerminalStates(emitter)
        }
    }
}
