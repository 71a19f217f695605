/*
 * Merges freshly loaded flash users into a profile without storing it. A linked user is replaced
 * when a new user has the same member id and region id, other linked users are kept, and new users
 * are added. The suitable flash user is then chosen from the merged list by email and current
 * region.
 */
package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserAttributesParser
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion

@Suppress("UNCHECKED_CAST")
class UpdateProfileWithFlashUsers(
    private val getCurrentRegion: GetCurrentRegion,
    private val attributesParser: UserAttributesParser
) : AsyncUseCase<UpdateProfileWithFlashUsers.Request, UpdateProfileWithFlashUsers.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        // This throws when the current region result has no data.
        val region = getCurrentRegion(GetCurrentRegion.Request()).data!!.region
        val profile = request.profile
        val flashUsers = request.flashUsers

        // A user matches when a new user has the same member id and region id
        val usersToUpdateFilter: (AXSFlashUser) -> Boolean = {
            flashUsers.any { flashUser ->
                flashUser.memberId == it.memberId && flashUser.regionId == it.regionId
            }
        }
        val nonUpdatedUsers = profile.linkedFlashUsers.filterNot(usersToUpdateFilter)

        // Every new user matches itself, so all of them are kept. With linked [A(1,r1), B(2,r1)]
        // and new [A'(1,r1), C(3,r2)], the merged list is [B, A', C], unchanged users first.
        val updatedUsers = request.flashUsers.filter(usersToUpdateFilter)

        val linkedUsers = nonUpdatedUsers.plus(updatedUsers)
        val selected =
            attributesParser.selectSuitableFlashUser(linkedUsers, profile.email, region)
        // The returned profile is a copy, and the request's profile is left as it was.
        val updatedProfile = profile.copy(
            linkedFlashUsers = linkedUsers,
            linkedFlashUser = selected
        )

        return UseCase.Result(data = Response(updatedProfile))
    }

    data class Request(
        val profile: AXSUserProfile,
        val flashUsers: List<AXSFlashUser>
    )

    data class Response(
        val profile: AXSUserProfile
    )
}
