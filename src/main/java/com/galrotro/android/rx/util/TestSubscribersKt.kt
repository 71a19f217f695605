/*
 * Reads a TestSubscriber's received onNext values, the first of its recorded event lists.
 */
package com.galrotro.android.rx.util

import io.reactivex.subscribers.TestSubscriber

@Suppress("UNCHECKED_CAST")
val <T : Any> TestSubscriber<T>.onNextEvents: List<T>
    get() = this.events.first() as List<T>
