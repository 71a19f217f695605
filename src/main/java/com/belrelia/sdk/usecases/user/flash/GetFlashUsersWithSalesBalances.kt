/*
 * Reads the current user's profile synchronously and narrows its linked flash users to those whose
 * region is US, UK or CA.
 */
package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

internal class GetFlashUsersWithSalesBalances(private val getCurrentUserProfile: GetCurrentUserProfile) :
    SyncUseCase<GetFlashUsersWithSalesBalances.Request, GetFlashUsersWithSalesBalances.Response>() {
    companion object {
        private val BALANCE_ALLOWED_REGIONS =
            listOf(AXSRegionData.US, AXSRegionData.UK, AXSRegionData.CA)
    }

    class Request

    override fun execute(request: Request): Result<Response> {
        val response = getCurrentUserProfile(GetCurrentUserProfile.Request())
        // The profile's error is passed on unchanged; if the profile or its linked-user list is
        // null, data is null rather than a Response with an empty list.
        return Result(
            data = response.data?.profile?.linkedFlashUsers?.let { linkedFlashUsers ->
                Response(linkedFlashUsers.filter { BALANCE_ALLOWED_REGIONS.contains(it.region) })
            },
            error = response.error
        )
    }

    data class Response(val users: List<AXSFlashUser>)
}
