/*
 * Wraps an Observable with doOnEach so items, errors and completion are written to the logger
 * under the given tag, while the events pass through unchanged.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Transforms a Observable, outputting all events from it to the logger.
 *
 * @deprecated Prefer using the [GalroTroSubscriber] modular infrastructure
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
class Rx2LoggerTransformer<T : Any>(
    private val tag: String,
    private val logger: Logger
) : ObservableTransformer<T, T> {
    override fun apply(observable: Observable<T>): ObservableSource<T> {
        return observable.doOnEach(object : Observer<T> {
            override fun onComplete() {
                logger.v(tag, "onComplete()")
            }

            override fun onError(e: Throwable) {
                // Errors go to the error level with the Throwable attached.
                logger.e(tag, "onError(e)", e)
            }

            override fun onSubscribe(d: Disposable) {
                logger.v(tag, "onSubscribe()")
            }

            override fun onNext(t: T) {
                // Each item is logged through its toString, so an item 42 gives "onNext(t: 42)".
                logger.v(tag, "onNext(t: $t)")
            }
        })
    }
}
