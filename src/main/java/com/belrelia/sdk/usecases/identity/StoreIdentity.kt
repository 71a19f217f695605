/*
 * Synchronously assigns the given identity to the repository's identity property, replacing
 * whatever it held before; PostIdentity calls this after a successful upload.
 */
package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.usecases.base.SyncUseCase

/**
 * StoreIdentity stores a provided Identity object in the repository.
 */
class StoreIdentity(
    private val repository: IdentityRepository
) : SyncUseCase<StoreIdentity.Request, StoreIdentity.Response>() {

    data class Request(val identity: AXSIdentity)
    class Response

    override fun execute(request: Request): Result<Response> = with(request) {
        repository.identity = (identity)
        // No error path exists, so every call returns success with an empty Response.
        return Result(Response())
    }
}
