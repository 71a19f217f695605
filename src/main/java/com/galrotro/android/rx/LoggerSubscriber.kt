package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import rx.Subscriber

/**
 * A subscriber that logs what it receives; subclasses handle errors in [error].
 */
open class LoggerSubscriber<T>(
    private val tag: String,
    private val logger: Logger,
) : Subscriber<T>() {
    override fun onNext(next: T) {
        logger.d(tag, "onNext: $next")
    }

    override fun onError(e: Throwable) = error(e)

    open fun error(e: Throwable) {
        logger.e(tag, "onError", e)
    }

    override fun onCompleted() = Unit
}
