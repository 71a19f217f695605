/*
 * Reports whether flash is supported by reading the current region and returning that region's
 * isFlashSupported flag.
 */
package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion

class IsFlashSupportedForCurrentRegion(private val getCurrentRegion: GetCurrentRegion) :
    SyncUseCase<IsFlashSupportedForCurrentRegion.Request, IsFlashSupportedForCurrentRegion.Response>() {

    class Request

    data class Response(val isSupported: Boolean)

    /**
     * The !! makes this throw, rather than return an error Result, when GetCurrentRegion yields no
     * data.
     */
    override fun execute(request: Request): Result<Response> =
        Result(Response(getCurrentRegion(GetCurrentRegion.Request()).data!!.region.isFlashSupported))
}
