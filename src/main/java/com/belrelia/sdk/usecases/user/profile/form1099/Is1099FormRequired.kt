package com.belrelia.sdk.usecases.user.profile.form1099

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Determines if the current user should submit the 1099 form.
 */
internal class Is1099FormRequired(
    private val cache: CacheManager,
    private val is1099FormApplicableForRegion: Is1099FormApplicableForRegion
): SyncUseCase<Is1099FormRequired.Request, Is1099FormRequired.Response>() {

    /**
     * Parameters for [Is1099FormRequired] use case.
     *
     * @param region the region for which the 1099 status should be tested.
     */
    data class Request(val region: AXSRegionData)

    /**
     * Contains the result of the check of the 1099 form status.
     *
     * @param mustFill1099 whether the current user should enter their tax information by submitting the 1099 form.
     */
    data class Response(
        val mustFill1099: Boolean
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Reads only the cache and never fetches, so this reflects the last Get1099Status result;
         * with no cached data it counts as not required.
         */
        val isRequired = cache.form1099Data?.isRequired ?: false
        /**
         * Both conditions must hold: the region must be applicable and the cached flag must be
         * set.
         */
        val mustFill1099 =
            is1099FormApplicableForRegion.invoke(
                Is1099FormApplicableForRegion.Request(request.region)
            ).data!!.applicable && isRequired

        return UseCase.Result(Response(mustFill1099))
    }

}
