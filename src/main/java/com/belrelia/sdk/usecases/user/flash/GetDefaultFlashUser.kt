/*
 * Returns the linkedFlashUser of the current user profile as the default flash user and passes the
 * profile lookup's error through unchanged.
 */
package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class GetDefaultFlashUser(
    private val getCurrentUserProfile: GetCurrentUserProfile
) : SyncUseCase<GetDefaultFlashUser.Request, GetDefaultFlashUser.Response>() {

    override fun execute(request: Request): Result<Response> {
        val result = getCurrentUserProfile(GetCurrentUserProfile.Request())
        return Result(
            data = result.data?.profile?.linkedFlashUser?.let(GetDefaultFlashUser::Response),
            error = result.error
        )
    }

    class Request()
    data class Response(val user: AXSFlashUser)
}
