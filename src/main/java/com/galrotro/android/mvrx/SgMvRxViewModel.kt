package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState

/**
 * MvRx view model of the SDK's screens: holds the state [S] and builds from it the UI model [U]
 * that its screen renders.
 */
abstract class SgMvRxViewModel<S : MvRxState, U>(initialState: S) : BaseMvRxViewModel<S>(initialState) {

    abstract fun buildUiModel(state: S): Async<U>

    /** Assisted factory that the screen's component hands out to build the view model from its state. */
    interface Factory<S : MvRxState, U, VM : SgMvRxViewModel<S, U>> {
        fun create(initialState: S): VM
    }
}
