/*
 * Completes or fails an Rx CompletableEmitter once a WorkManager Operation's LiveData state
 * reaches SUCCESS or FAILURE.
 */
package com.galrotro.android.work

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.CompletableEmitter
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

fun Operation.observeTerminalStates(emitter: CompletableEmitter) {
    val observer = Observer<Operation.State> { state ->
        when (state) {
            is Operation.State.SUCCESS -> emitter.onComplete()
            is Operation.State.FAILURE -> emitter.tryOnError(state.throwable)
        }
    }
    // observeForever must be called on the main thread; the disposed check skips registering for a
    // subscriber that already left.
    AndroidSchedulers.mainThread().scheduleDirect {
        if (!emitter.isDisposed) this.state.observeForever(observer)
    }

    // Removal happens on the main thread, matching registration.
    emitter.setDisposable(object : MainThreadDisposable() {
        override fun onDispose() {
            this@observeTerminalStates.state.removeObserver(observer)
        }
    })
}
