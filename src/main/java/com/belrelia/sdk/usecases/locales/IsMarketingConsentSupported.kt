/*
 * Reports whether marketing consent is supported by getting the device region from
 * GetCurrentRegion and returning its isGDPRAppliable() value.
 */
package com.belrelia.sdk.usecases.locales

import com.belrelia.sdk.usecases.base.SyncUseCase

class IsMarketingConsentSupported(
    private val getCurrentRegion: GetCurrentRegion
) : SyncUseCase<IsMarketingConsentSupported.Request, IsMarketingConsentSupported.Response>() {
    class Request

    data class Response(val isSupported: Boolean)

    override fun execute(request: Request): Result<Response> {
        /**
         * The !! relies on the call returning data, which GetCurrentRegion's execute always
         * supplies.
         */
        val region = getCurrentRegion(GetCurrentRegion.Request()).data!!.region
        return Result(
            Response(
                region.isGDPRAppliable()
            ), null
        )
    }
}
