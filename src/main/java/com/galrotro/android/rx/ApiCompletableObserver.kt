/*
 * Provides an abstract Completable observer that hands errors to
 * GalroTroGsonUtils.delegateException with the given error body class, itself acting as the
 * ApiErrorDelegate. It calls the onEnd hook after either terminal event, and subclasses implement
 * complete and onEnd.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * @deprecated Prefer using the [GalroTroSubscriber] modular infrastructure
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiCompletableObserver<ErrorBodyEB : ApiErrorProvider<out ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : CompletableObserver,
    ApiErrorDelegate<ErrorBodyEB, ErrorTypeE>() {
    companion object {
        val TAG: String = ApiCompletableObserver::class.java.simpleName
    }

    override fun onSubscribe(d: Disposable) {}
    abstract fun complete()
    abstract fun onEnd()
    /**
     * A RuntimeException thrown while delegating is caught and logged, so onError still reaches
     * onEnd. The log text uses the original error's message.
     */
    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, errorClass, this)
        } catch (e1: RuntimeException) {
            logger.e(TAG, "Exception delegating exception " + e.message, e1)
        }
    }

    /**
     * complete runs before onEnd, so onEnd can rely on success handling having finished.
     */
    override fun onComplete() {
        this.complete()
        this.onEnd()
    }

    override fun onError(e: Throwable) {
        this.error(e)
        this.onEnd()
    }

}
