/*
 * Adapts a void Play services Task into an RxJava 2 Completable that completes on success or
 * errors on failure.
 */
package com.galrotro.android.task.rx

import com.google.android.gms.tasks.Task
import io.reactivex.Completable

fun Task<Void>.toCompletable(): Completable = Completable.create { completableEmitter ->
    addOnSuccessListener {
        if (!completableEmitter.isDisposed) completableEmitter.onComplete()
    }
    addOnFailureListener { exception ->
        completableEmitter.tryOnError(exception)
    }
}
