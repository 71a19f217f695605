package com.galrotro.android.rx

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler

object RxPoll {
    /**
     * Subscribes to the source again after each completion, waiting the interval in between,
     * until it has run the given number of times.
     */
    @JvmStatic
    fun <T> poll(times: Int, interval: Long, unit: TimeUnit, scheduler: Scheduler): Observable.Transformer<T, T> =
        Observable.Transformer { source ->
            source.repeatWhen { completions ->
                completions.take(times - 1).flatMap { Observable.timer(interval, unit, scheduler) }
            }
        }
}
