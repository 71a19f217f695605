package com.belrelia.sdk.usecases.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * UseCase base class for asynchronous operations
 */
abstract class AsyncUseCase<Request : Any, Response> : UseCase<Request, Response>() {

    /**
     * Asynchronous method of executing the operation.
     * @param listener During the asynchronous operation, the result will be passed to the listener
     */
    operator fun invoke(request: Request, listener: UseCase.OnResult<Response>?) {
        // execute runs on the IO dispatcher, so it may block. The job is not tied to any caller's
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            val result = execute(request)
            // The listener is called on the main thread, so it may touch UI. With a null listener
            // the operation still runs and the result is dropped.
            withContext(Dispatchers.Main) {
                listener?.onResult(result)
            }
        }
    }

    /**
     * Coroutine's of executing the operation
     * @param request Request data
     * @return UseCase response. When an error occurs, use the [Result] class
     */
    suspend operator fun invoke(request: Request): Result<Response> {
        // Runs in the caller's coroutine context, with no dispatcher switch.
        return execute(request)
    }

    /**
     * Coroutine's of executing the operation
     * @param request Request data
     * @return UseCase response. When an error occurs, use the [Result] class
     */
    protected abstract suspend fun execute(request: Request): Result<Response>

}
