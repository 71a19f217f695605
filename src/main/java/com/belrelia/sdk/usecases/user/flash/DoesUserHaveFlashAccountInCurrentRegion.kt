/*
 * Tells whether the signed-in user's profile links a flash user in the current region, by
 * combining the current profile with the current region.
 */
package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class DoesUserHaveFlashAccountInCurrentRegion(
    private val getCurrentRegion: GetCurrentRegion,
    private val getCurrentUserProfile: GetCurrentUserProfile
) : SyncUseCase<DoesUserHaveFlashAccountInCurrentRegion.Request, DoesUserHaveFlashAccountInCurrentRegion.Response>() {

    override fun execute(request: Request): Result<Response> {
        val userProfile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
        // The region is unwrapped with !!, while a missing profile is tolerated.
        val region = getCurrentRegion(GetCurrentRegion.Request()).data!!.region
        // A missing profile or linked list gives false; otherwise it is true when any linked
        // user's region matches, e.g. a linked US user while the current region is US.
        val hasFlashAccount = userProfile?.linkedFlashUsers?.any { it.region == region } ?: false
        return Result(Response(hasFlashAccount))
    }

    class Request
    data class Response(val hasFlashAccount: Boolean)
}
