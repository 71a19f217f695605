package com.galrotro.android.rx.binder

import io.reactivex.Observable

enum class PauseState { RESUMED, PAUSED }

/**
 * A screen whose resumed and paused states RxBinder2 follows.
 */
interface PauseStateProvider {
    fun pauseState(): Observable<PauseState>
}

/**
 * No request has been bound under the id.
 */
class RequestNotFoundException(val id: Int) : RuntimeException("No request bound for id $id")
