/*
 * Collects cursor rows into lists for RxJava 2 and adds a lambda-based subscribeBy for RxJava 1
 * observables. The query runs lazily inside fromCallable when subscribed, and the cursor is closed
 * after mapping.
 */
package com.galrotro.android.rx

import io.reactivex.Observable
import rx.Subscriber
import rx.Subscription

object RxUtils2 {

    @JvmStatic
    fun <T> abstractCursorQuery(
        queryDelegate: QueryDelegate,
        mapper: QueryMapper<T>
    ): Observable<List<T>> {
        return Observable
            .fromCallable {
                val result = mutableListOf<T>()
                // A null cursor skips mapping and yields an empty list rather than an error.
                val cursor = queryDelegate.invoke()
                // Failures while mapping or closing are passed on to the subscriber as an error
                cursor?.let {
                    try {
                        // The finally block lets close() still run after a mapping failure.
                        run {
                            // moveToFirst returns false on an empty cursor, which gives an empty
                            // list; otherwise every row is mapped in order.
                            if (it.moveToFirst()) {
                                do {
                                    result += mapper.map(it)
                                } while (it.moveToNext())
                            }
                        }
                    } finally {
                        it.close()
                    }
                }

                return@fromCallable result
            }
    }

    fun <T> rx.Observable<T>.subscribeBy(
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ): Subscription {
        // The default lambdas do nothing, so an unset onError swallows errors.
        val subscriber: Subscriber<T> = object : Subscriber<T>() {
            override fun onCompleted() {
                onComplete.invoke()
            }

            override fun onError(e: Throwable) {
                onError.invoke(e)
            }

            override fun onNext(t: T) {
                onNext.invoke(t)
            }
        }

        return this.subscribe(subscriber)
    }
}
