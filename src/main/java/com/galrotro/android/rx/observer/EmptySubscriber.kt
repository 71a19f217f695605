package com.galrotro.android.rx.observer

import rx.Subscriber

/**
 * Subscribes for side effects only: items, completion and errors are dropped.
 */
open class EmptySubscriber<T> : Subscriber<T>() {
    override fun onNext(t: T) = Unit
    override fun onCompleted() = Unit
    override fun onError(e: Throwable) = Unit
}
