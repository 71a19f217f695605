package com.belrelia.sdk.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.belrelia.sdk.core.utils.LogUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData class that dispatch only one event to only one [Observer].
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 *
 * Only one observer will be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogUtils.t("$TAG: Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver only values set since the last delivery
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        // Pending must be set before super.setValue, because active observers are notified inside
        // that call.
        pending.set(true)
        super.setValue(value)
    }

    fun call() {
        // This emits null, so observers must accept null.
        setValue(null)
    }
}
