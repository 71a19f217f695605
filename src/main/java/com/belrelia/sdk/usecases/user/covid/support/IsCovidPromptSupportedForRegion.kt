/*
 * Reports whether the COVID prompt applies to a region by checking it against a fixed list, so
 * only US and CA give isSupported true.
 */
package com.belrelia.sdk.usecases.user.covid.support

import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class IsCovidPromptSupportedForRegion : SyncUseCase<IsCovidPromptSupportedForRegion.Request,
    IsCovidPromptSupportedForRegion.Response>() {

    override fun execute(request: Request): Result<Response> {
        return Result(
            Response(
                isSupported = COVID_PROMPT_SUPPORTING_REGIONS.contains(request.region)
            )
        )
    }

    companion object {
        /**
         * Membership is tested with contains, so any region not listed here yields false.
         */
        private val COVID_PROMPT_SUPPORTING_REGIONS = listOf(AXSRegionData.US, AXSRegionData.CA)
    }

    data class Request(val region: AXSRegionData)
    data class Response(val isSupported: Boolean)
}
