package com.belrelia.sdk.core.networking

import com.belrelia.sdk.core.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Response

/**
 * [AXSCall] is the class which sends the [AXSRequest] and gets [AXSResponse]
 * It works like retrofit call
 * @param requestBuilder extension function for [CoroutineScope], that return suspending callback of the [AXSRequest]
 */
class AXSCall<Data, Error>(private val requestBuilder: suspend CoroutineScope.() -> AXSRequest<Data, Error>) {

    /**
     * Only the callback form of executeAsync sets this, and each call replaces it, so cancel()
     * stops only the latest such call.
     */
    private var job: Job? = null

    /**
     * Sync method to execute request and get data from the network callback
     * @return data from the response
     */
    fun getData() = execute().data

    /**
     * Async method to execute request and get [AXSResponse] from the network callback
     * @param onResult define the callback to better flexibility
     */
    fun executeAsync(onResult: AXSCallback<Data, Error>) = executeAsync(onResult, onResult)

    /**
     * Async method to execute request and get data success listener and error listener from the network callback
     * @param onSuccess callback that invoked when get successful response
     * @param onError callback that invoked when get error response
     */
    fun executeAsync(onSuccess: AXSSuccessCallback<Data>, onError: AXSErrorCallback<Error>) {
        job = Job()
        (CoroutineScope(Dispatchers.Default) + job!!).launch {
            val response = executeInternal()

            // return result to the caller on main dispatcher
            withContext(Dispatchers.Main) {
                // A successful response whose body or reader yields null goes to onError, with a
                // null error.
                if (response.data != null) {
                    onSuccess.onSuccess(response.data, response.responseCode)
                } else {
                    onError.onError(response.error, response.responseCode)
                }
            }
        }
    }

    /**
     * Async method to execute request using coroutines
     * @return [AXSResponse] from the network suspending callback
     */
    suspend fun executeAsync() = executeInternal()

    /**
     * Sync method to execute request
     * @return [AXSResponse] from the network callback
     */
    fun execute() = runBlocking { executeInternal() }

    /**
     * Cancel running request with the **current** coroutine scope
     */
    fun cancel() = job?.cancel()

    /**
     * Main method to rule them all, execute request:
     * 1) Build it with user config builder
     * 2) use build() to converter [AXSRequest] into okhttp and execute it
     * 3) then it will wrap response to the [AXSResponse] object with data or error object
     */
    private suspend fun executeInternal(): AXSResponse<Data, Error> = coroutineScope {
        try {
            // A request that already carries a response is returned as is, without any network
            // call.
            requestBuilder().let { request ->

                request.response ?: request.build().execute().run { proceed(this, request) }

            }
        } catch (e: Exception) {
            // Any failure while building, executing or reading ends up here as code -1 with
            // neither data nor error.
            LogUtils.e(tag = "AXSCall", e)
            AXSResponse(null, null, -1)
        }
    }

    private fun proceed(response: Response, request: AXSRequest<Data, Error>): AXSResponse<Data, Error> {
        // Success bodies are streamed to dataReader, and headers are kept only in this branch.
        return if (response.isSuccessful) {
            AXSResponse(
                    data = response.body?.byteStream()?.let { request.dataReader(it) },
                    error = null,
                    responseCode = response.code,
                    headers = response.headers.toMap()
            )
        } else {
            // Error bodies are read whole as a string and passed to errorReader together with the
            // status code.
            AXSResponse(
                    data = null,
                    error = response.body?.string()?.let { request.errorReader(it, response.code) },
                    responseCode = response.code
            )
        }
    }
}
