package com.belrelia.sdk.core.networking

fun interface AXSSuccessCallback<Data> {
    fun onSuccess(data: Data, responseCode: Int)
}

fun interface AXSErrorCallback<Error> {
    fun onError(error: Error?, responseCode: Int)
}

/** Receives both the success and the error of an [AXSCall]. */
interface AXSCallback<Data, Error> : AXSSuccessCallback<Data>, AXSErrorCallback<Error>
