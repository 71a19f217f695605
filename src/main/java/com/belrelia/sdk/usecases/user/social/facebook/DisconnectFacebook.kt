/*
 * Marks the current user's Facebook link inactive by loading the profile, copying its Facebook
 * entry with isActive set to false, and saving that through SaveUserProfile with the profile's
 * token. The stored id is kept, and only the active flag changes.
 */
package com.belrelia.sdk.usecases.user.social.facebook

import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.SaveUserProfile

/**
 * Use case for disconnecting the facebook account from the current user profile.
 */
class DisconnectFacebook(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val saveUserProfile: SaveUserProfile
) : AsyncUseCase<DisconnectFacebook.Request, SaveUserProfile.Response>() {

    override suspend fun execute(request: Request): Result<SaveUserProfile.Response> {
        val result = getCurrentUserProfile(GetCurrentUserProfile.Request())
        val userProfile = result.data?.profile

        if (userProfile != null) {
            val facebookInfo = userProfile.facebookInfo
            if (facebookInfo != null) {
                val socialInfo = ProfileUpdateInfo(
                    facebookInfo = facebookInfo.copy(isActive = false)
                )
                // The update holds only the copied Facebook entry, so the save call receives just
                // that entry.
                return saveUserProfile(SaveUserProfile.Request(socialInfo, userProfile.token))
            } else {
                // With no Facebook entry there is nothing to deactivate, so the loaded profile
                // comes back as a success without any save call.
                return Result(SaveUserProfile.Response(userProfile))
            }
        } else {
            // The profile fetch failed, so its error is returned with no data.
            return Result(null, result.error)
        }
    }

    class Request

    data class Response(
        val profile: AXSUserProfile
    )
}
