package com.belrelia.sdk.usecases.user.profile.form1099

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Instance in charge of updating the number of displays of the tooltip related to the 1099 form.
 */
class Mark1099TooltipAsShown(private val cache: CacheManager): SyncUseCase<Mark1099TooltipAsShown.Request, Mark1099TooltipAsShown.Response>() {
    class Request
    class Response

    override fun execute(request: Request): UseCase.Result<Response> {
        // With no cached data the counter is not created, so the call does nothing but still
        // returns a Response.
        cache.form1099Data?.let {
            // lastUpdated and isRequired are kept, so counting a display does not reset the cache
            // expiry.
            cache.form1099Data = (
                it.copy(
                    tooltipsShown = it.tooltipsShown + 1
                )
            )
        }

        return UseCase.Result(Response())
    }

}
