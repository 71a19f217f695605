/*
 * Reloads the current user's linked flash accounts and stores the refreshed profile. It reads the
 * current profile, turns the requested linked users into a load request and calls
 * loadFlashAccounts. On success it merges the returned users into the profile through
 * updateProfileWithFlashUsers, stores the merged profile, and returns only the loaded users.
 */
package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.api.models.user.auth.AXSFlashUserInfo
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile

@Suppress("UNCHECKED_CAST")
class ReloadFlashAccounts(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val updateProfileWithFlashUsers: UpdateProfileWithFlashUsers,
    private val storeUserProfile: StoreUserProfile,
    private val loadFlashAccounts: LoadFlashAccounts
) : AsyncUseCase<ReloadFlashAccounts.Request, ReloadFlashAccounts.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val getCurrentUserProfileResponse: GetCurrentUserProfile.Response? =
            getCurrentUserProfile(GetCurrentUserProfile.Request()).data
        val currentProfile: AXSUserProfile? = getCurrentUserProfileResponse?.profile

        // With no current profile it returns before loading anything, giving a result with null
        // data and no error passed.
        if (currentProfile == null) {
            return UseCase.Result(null)
        }

        // Only the requested members are reloaded; no ids means all linked users
        val flashAccountsRequest = currentProfile
            .linkedFlashUsers
            .filter { request.memberIds == null || it.memberId in request.memberIds }
            .map { it.toResolvingModel() }
            .let { LoadFlashAccounts.Request(it) }


        // An empty member list, or ids matching no linked user, still sends a load request, just
        // with an empty list.
        val loadFlashAccountsResult = loadFlashAccounts(flashAccountsRequest)
        val flashAccountsResponse: LoadFlashAccounts.Response? =
            loadFlashAccountsResult.data
        // A load with no data passes the loader's error through, and the profile is neither merged
        // nor stored.
        return if (flashAccountsResponse == null) {
            UseCase.Result(null, loadFlashAccountsResult.error)
        } else {
            val result: UseCase.Result<UpdateProfileWithFlashUsers.Response> = updateProfileWithFlashUsers(
                UpdateProfileWithFlashUsers.Request(
                    profile = currentProfile,
                    flashUsers = flashAccountsResponse.users
                )
            )

            val updatedProfile = result.data?.profile
            // This throws if the merge returns no profile, and the store call's own result is
            // ignored.
            storeUserProfile(StoreUserProfile.Request(updatedProfile!!))

            // The response holds the users from the load, not the merged linked list that was
            // stored.
            UseCase.Result(Response(users = flashAccountsResponse.users))
        }
    }

    /**
     * Builds the model the loader takes from a linked user, copying its member id, mobile id,
     * token, region and region id.
     */
    private fun AXSFlashUser.toResolvingModel() = AXSFlashUserInfo(
        memberId = memberId,
        mobileId = mobileId,
        token = token,
        region = region,
        regionId = regionId
    )

    /**
     * A null memberIds selects every linked user, while an empty list selects none.
     */
    data class Request(
        val memberIds: List<Long>? = null
    )

    data class Response(
        val users: List<AXSFlashUser>
    )
}
