/*
 * Disposes a Disposable unless it is null or already disposed.
 */
package com.galrotro.android.rx

import io.reactivex.disposables.Disposable

object RxUtils {
    @JvmStatic
    fun safeDispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}
