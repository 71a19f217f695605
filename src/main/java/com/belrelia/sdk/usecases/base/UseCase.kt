package com.belrelia.sdk.usecases.base

/**
 * UseCase base class
 */
abstract class UseCase<Request, Response> {

    /**
     * Interface for asynchronous operations
     */
    fun interface OnResult<Response> {
        fun onResult(result: Result<Response>)
    }

    /**
     * UseCase error class.
     * @param[e] Base exception.
     * @param[message] Error's message.
     * @param[code] Error's unique number.
     */
    data class Error(val e: Throwable? = null, val message: String? = null, val code: Int = 0) {
        /**
         * For an error that has a message but no exception.
         */
        constructor(message: String?, code: Int = 0) : this(null, message, code)
        /**
         * The message comes from the exception, so it is null when e is null.
         */
        constructor(e: Throwable? = null, code: Int = 0) : this(e, e?.message, code)
    }

    /**
     * UseCase response class
     * @param[data] UseCase response data. If it's null, the UseCase response is failed.
     * @param[error] If the UseCase response fails, this filed has a UseCase error. The purpose of this field is to provide additional information about the error.
     */
    data class Result<Data>(val data: Data? = null, val error: Error? = null) {
        /**
         * Success depends only on data. Non-null data with an error still counts as success, and
         * null data means failure even without an error.
         */
        val success = (data != null)
    }

}
