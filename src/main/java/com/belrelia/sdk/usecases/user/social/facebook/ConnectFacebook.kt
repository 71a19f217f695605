/*
 * Links a Facebook user id to the signed-in user's profile by loading the current profile and then
 * saving an update through SaveUserProfile. The save needs the profile's token, so it only runs
 * when the fetch returned a profile.
 */
package com.belrelia.sdk.usecases.user.social.facebook

import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.SaveUserProfile

/**
 * Use case for connecting the facebook account to the current user profile.
 */
class ConnectFacebook(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val saveUserProfile: SaveUserProfile
) : AsyncUseCase<ConnectFacebook.Request, SaveUserProfile.Response>() {

    override suspend fun execute(request: Request): Result<SaveUserProfile.Response> {
        val result = getCurrentUserProfile(GetCurrentUserProfile.Request())
        val userProfile = result.data?.profile

        if (userProfile != null) {
            // The Facebook entry is built fresh from the request id and marked active, rather than
            // being copied from any entry already on the profile.
            val socialInfo = ProfileUpdateInfo(
                facebookInfo = AXSUserProfile.Social(
                    id = request.facebookUserId,
                    isActive = true
                )
            )
            return saveUserProfile(SaveUserProfile.Request(socialInfo, userProfile.token))
        } else {
            // No profile was loaded, so the result has no data and carries the fetch's error
            // through unchanged.
            return Result(null, result.error)
        }
    }

    data class Request(
        val facebookUserId: String
    )

    data class Response(
        val profile: AXSUserProfile
    )
}
