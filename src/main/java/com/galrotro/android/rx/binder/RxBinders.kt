package com.galrotro.android.rx.binder

/**
 * @return true when this is empty on a [RxBinder.StateCallbackIdHolder]
 */
fun RxBinder.StateCallbackIdHolder.isNone(): Boolean {
    // Compares against a literal -1, the same value as RxBinder2's ID_NONE.
    return this.id == -1
}

/**
 * @return true when this is empty on a [RxBinder2.StateCallbackIdHolder]
 */
fun RxBinder2.StateCallbackIdHolder.isNone(): Boolean {
    // The id is ID_NONE before any bind and again after complete().
    return this.id == RxBinder2.StateCallback.ID_NONE
}

/**
 * @return true when this is not empty on a [RxBinder.StateCallbackIdHolder]
 */
fun RxBinder.StateCallbackIdHolder.isNotNone(): Boolean {
    return this.id != -1
}

/**
 * @return true when this is not empty on a [RxBinder2.StateCallbackIdHolder]
 */
fun RxBinder2.StateCallbackIdHolder.isNotNone(): Boolean {
    return this.id != RxBinder2.StateCallback.ID_NONE
}
