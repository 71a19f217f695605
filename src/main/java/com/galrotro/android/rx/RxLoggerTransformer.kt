package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import rx.Observable

/**
 * Logs every event of an RxJava 1 Observable; items and errors pass on unchanged.
 */
class RxLoggerTransformer<T>(private val tag: String, private val logger: Logger) : Observable.Transformer<T, T> {
    override fun call(observable: Observable<T>): Observable<T> = observable
        .doOnSubscribe { logger.v(tag, "onSubscribe()") }
        .doOnNext { logger.v(tag, "onNext(t: $it)") }
        .doOnError { logger.e(tag, "onError(e)", it) }
        .doOnCompleted { logger.v(tag, "onComplete()") }
}
