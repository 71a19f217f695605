package com.galrotro.android.rx.util

import java.util.concurrent.TimeUnit
import rx.Observable

object RxponentialBackoffV1 {
    /**
     * Retries a failed source up to maxRetries times, waiting interval, then twice as long, and so
     * on; the last error passes on once the retries are used up.
     */
    @JvmStatic
    fun <T> backoff(interval: Long, unit: TimeUnit, maxRetries: Int): Observable.Transformer<T, T> =
        Observable.Transformer { source ->
            source.retryWhen { errors ->
                errors.zipWith(Observable.range(1, maxRetries + 1)) { error, attempt -> error to attempt }
                    .flatMap { (error, attempt) ->
                        if (attempt > maxRetries) Observable.error(error)
                        else Observable.timer(interval shl (attempt - 1), unit)
                    }
            }
        }
}
