/*
 * Maps the device's default locale to an AXSRegionData through AXSRegionData.fromLocale. The
 * result always carries data and never an error.
 */
package com.belrelia.sdk.usecases.locales

import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import java.util.Locale

class GetCurrentRegion : SyncUseCase<GetCurrentRegion.Request, GetCurrentRegion.Response>() {
    class Request()

    data class Response(val region: AXSRegionData)

    override fun execute(request: Request): Result<Response> {
        return Result(Response(AXSRegionData.fromLocale(Locale.getDefault())), null)
    }
}
