/*
 * Observer that passes each change, together with itself, to obsFunc so the function can read tag
 * and enabled, then counts the state it returns.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.Observer

open class AppObserver<T>(private val obsFunc: (AppObserver<T>, T) -> AppObserver.State): Observer<T> {
    var tag: String? = null
    var enabled: Boolean = true
    var skipped: Int = 0
    var observed: Int = 0

    override fun onChanged(t: T) {
        // An IGNORED result leaves both counters unchanged.
        val res = obsFunc(this, t)
        when(res) {
            AppObserver.State.SKIPPED -> skipped++
            AppObserver.State.OBSERVED -> observed++
            AppObserver.State.IGNORED -> {}
        }
    }

    enum class State {
        SKIPPED,
        OBSERVED,
        IGNORED
    }
}
