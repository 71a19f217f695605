/*
 * Sends an identity to the repository's update call. Only when that call returns data does it also
 * record the current time as the last publish time in the cache and store the identity locally
 * through StoreIdentity. Because the remote call runs first, a failed request leaves the timestamp
 * and the stored identity unchanged.
 */
package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase

/**
 * PostIdentity POSTs the current identity to the API, and then updates the local cache.
 */
class PostIdentity(
    private val storeIdentity: StoreIdentity,
    private val identityRepository: IdentityRepository,
    private val cacheManager: CacheManager,
    private val timeProvider: TimeProvider
) : AsyncUseCase<PostIdentity.Request, PostIdentity.Response>() {

    data class Request(val identity: AXSIdentity)
    class Response()

    override suspend fun execute(request: Request): Result<Response> = with(request) {
        val result = identityRepository.updateIdentity(identity).executeAsync()
        /**
         * Success is judged by data being present, not by error being absent, so a result with
         * both data and an error still updates the cache and the local store.
         */
        if (result.data != null) {
            cacheManager.lastIdentityPublishedTimestamp = timeProvider.getCurrentTimeInMillis()
            storeIdentity(StoreIdentity.Request(identity))
        }
        /**
         * Data and error are mapped independently, and Response holds no server payload.
         */
        return Result(
            data = result.data?.let { Response() },
            error = result.error?.let { Error(it) }
        )
    }
}
