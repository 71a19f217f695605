/*
 * Provides an abstract Observer that routes errors through GalroTroGsonUtils.delegateException
 * with the given error body class and calls onEnd after onComplete or onError. It declares no
 * onNext of its own, so subclasses supply onNext alongside complete and onEnd.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @deprecated Prefer using the [GalroTroSubscriber] modular infrastructure
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiObserver<T, ErrorBodyEB : ApiErrorProvider<out ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : Observer<T>, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE>() {
    companion object {
        val TAG: String = ApiObserver::class.java.simpleName
    }

    /**
     * The Disposable is ignored, so this observer keeps no handle for cancelling.
     */
    override fun onSubscribe(d: Disposable) {}
    abstract fun complete()
    abstract fun onEnd()
    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, errorClass, this)
        } catch (e1: RuntimeException) {
            logger.e(TAG, "Exception delegating exception " + e.message, e1)
        }
    }

    override fun onComplete() {
        this.complete()
        this.onEnd()
    }

    /**
     * error catches only RuntimeException from delegation, so onEnd still runs after such a
     * failure.
     */
    override fun onError(e: Throwable) {
        this.error(e)
        this.onEnd()
    }
}
