package com.belrelia.sdk.managers

/** A callback for Java callers that receives one value. */
fun interface Listener<T> {
    operator fun invoke(data: T)
}

/** A callback for Java callers that receives a value together with its source. */
fun interface SourceListener<S, T> {
    operator fun invoke(source: S, data: T)
}
