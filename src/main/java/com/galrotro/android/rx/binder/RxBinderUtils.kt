package com.galrotro.android.rx.binder

import rx.Observable

object RxBinderUtils {
    /**
     * Runs [action] once, the first time [pauseStateProvider] reports RESUMED.
     */
    fun doOnFirstResume(pauseStateProvider: PauseStateProvider, action: () -> Unit) {
        pauseStateProvider.pauseState().filter { it == PauseState.RESUMED }.take(1).subscribe { action() }
    }

    /**
     * Reattaches the request [callbackIdHolder] names, if one is bound, to a recreated screen; when
     * the binder no longer has it, [observableProvider] makes it again.
     */
    fun <T> rebind(
        rxBinder: RxBinder,
        pauseStateProvider: PauseStateProvider,
        callbackIdHolder: RxBinder.StateCallbackIdHolder,
        observableProvider: () -> Observable<T>,
        subscriberProvider: (Observable<T>) -> Unit,
    ) {
        if (callbackIdHolder.isNone()) return
        subscriberProvider(
            observableProvider().compose(rxBinder.rebind(callbackIdHolder.id, pauseStateProvider, callbackIdHolder)),
        )
    }
}
