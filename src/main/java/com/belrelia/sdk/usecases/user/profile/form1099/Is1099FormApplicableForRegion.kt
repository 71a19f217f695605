package com.belrelia.sdk.usecases.user.profile.form1099

import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Determines if for the provided region, the submission of the 1099 form can be applicable.
 */
internal class Is1099FormApplicableForRegion: SyncUseCase<Is1099FormApplicableForRegion.Request, Is1099FormApplicableForRegion.Response>() {

    companion object {
        /**
         * Only listed regions are applicable. Is1099FormRequired returns false for any other
         * region, even when the cached isRequired is true.
         */
        private val REGIONS = listOf(AXSRegionData.US)
    }

    /**
     * Parameters for [Is1099FormApplicableForRegion] use case.
     *
     * @param region the region for which the 1099 status should be tested.
     */
    data class Request(val region: AXSRegionData)

    /**
     * Contains the result of the check.
     *
     * @param applicable whether the 1099 tax exemption can be applicable.
     */
    data class Response(val applicable: Boolean)

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Applicability is exact membership in REGIONS and does not depend on any cached form
         * data.
         */
        return UseCase.Result(Response(REGIONS.contains(request.region)))
    }
}
