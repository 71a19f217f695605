package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Transforms a Single, outputting all events from it to the logger.
 *
 * @deprecated Prefer using the [GalroTroSubscriber] modular infrastructure
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
class Rx2SingleLoggerTransformer<T>(
    private val tag: String,
    private val logger: Logger
) : SingleTransformer<T, T> {
    override fun apply(single: Single<T>): SingleSource<T> {
        // On success the error is null, and on failure the value is null. The value is checked
        // before the error.
        return single.doOnEvent { o: T?, e: Throwable? ->
            if (o == null && e == null) {
                logger.v(tag, "Complete")
            } else if (o != null) {
                logger.v(tag, "Success $o")
            } else if (e != null) {
                // Only the error's toString is logged, with no stack trace.
                logger.e(tag, "Error $e")
            }
        }
    }
}
