package com.galrotro.android.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A [Worker] that injects itself from the Dagger component looked up by [injectorComponentName] before running, and
 * exposes its stopped state so that streams can be bound to the worker's lifecycle.
 */
abstract class LifecycleBoundWorker<Injector>(
    context: Context,
    workerParams: WorkerParameters,
    // Name used to look up the Dagger component that injects this worker.
    private val injectorComponentName: String? = null
): Worker(context, workerParams) {

    companion object {
        private const val TAG = "LifecycleBoundWorker"
    }

    @Inject
    lateinit var logger: Logger

    private val className: String = this.javaClass.simpleName

    /**
     * BehaviorRelay replays its last value, so streams bound after onStopped has fired still end
     * at once.
     */
    private val stoppedRelay = BehaviorRelay.create<Unit>()

    protected fun <T> Observable<T>.takeUntilStopped(): Observable<T> = this.takeUntil(stoppedRelay)

    protected fun stopped(): Observable<Unit> = stoppedRelay

    abstract fun run(): Result
    abstract fun injectSelf(injector: Injector)

    /**
     * Looks the component up again on every access. The !! throws if no component is found for
     * injectorComponentName.
     */
    protected val injector: Injector
        get() {
            @Suppress("UNCHECKED_CAST")
            return GalroTroDaggerUtils.getMainComponent(applicationContext, componentName = injectorComponentName)!! as Injector
        }

    override fun onStopped() {
        stoppedRelay.accept(Unit)
    }

    /**
     * Final so that injection always runs before run(). logger is lateinit and would throw if read
     * before injectSelf.
     */
    final override fun doWork(): Result {
        injector.let {
            injectSelf(it)
        }

        logger.d(TAG, "starting $className with input ${inputData.keyValueMap}")
        // run() executes synchronously on the worker thread. Its Result is returned unchanged,
        // even if the worker was stopped.
        val result = run()
        logger.d(TAG, "finished $className with result $result, isStopped = $isStopped")
        return result
    }
}
