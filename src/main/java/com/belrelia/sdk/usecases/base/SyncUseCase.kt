package com.belrelia.sdk.usecases.base

/**
 * UseCase base class for synchronous operations
 */
abstract class SyncUseCase<Request : Any, Response> : UseCase<Request, Response>() {

    /**
     * Synchronous method of executing the operation.
     */
    operator fun invoke(request: Request): Result<Response> {
        // Runs on the calling thread and blocks it until execute returns.
        return execute(request)
    }

    /**
     * Synchronous method of executing the operation.
     */
    protected abstract fun execute(request: Request): Result<Response>

}
