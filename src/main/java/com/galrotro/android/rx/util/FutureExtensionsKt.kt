/*
 * Turns a list future into a Single, emitting an empty list when the future yields null.
 */
package com.galrotro.android.rx.util

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.Future

fun <T : Any> createSingleFromListFuture(future: Future<List<T>>): Single<List<T>> {
    return Maybe.fromFuture(future)
        .switchIfEmpty(Single.just(emptyList()))
}
