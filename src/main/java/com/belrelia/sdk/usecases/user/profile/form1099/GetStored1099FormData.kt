package com.belrelia.sdk.usecases.user.profile.form1099

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSForm1099Data
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Instance that contains the last fetched 1099 form data, if any. It will return the latest status of the form even
 * when it has expired.
 */
class GetStored1099FormData(private val cache: CacheManager): SyncUseCase<GetStored1099FormData.Request, GetStored1099FormData.Response>(){

    class Request

    /**
     * Contains the last 1099 data fetched. It will return null when there is no stored data in the application's cache.
     *
     * @param data information about the 1099 form status.
     */
    data class Response(
        val data: AXSForm1099Data?
    )

    /**
     * Never fetches and ignores lastUpdated, so expired data is returned as is. The result is null
     * only when nothing is cached.
     */
    override fun execute(request: Request): UseCase.Result<Response> {
        return UseCase.Result(Response(cache.form1099Data))
    }
}
