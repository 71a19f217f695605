/*
 * Sets a new password for the current user by delegating to SetNewPassword. It passes the new
 * password plus the id and token from the profile that GetCurrentUserProfile returns.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.SetNewPassword

class CreateNewPassword(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val setNewPassword: SetNewPassword
) : AsyncUseCase<CreateNewPassword.Request, CreateNewPassword.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val profileResult = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request())
        // A missing profile ends the call here with the lookup's error, so SetNewPassword is never
        // invoked.
        val profile = profileResult.data?.profile ?: return UseCase.Result(null, profileResult.error)
        val result = setNewPassword.invoke(
            SetNewPassword.Request(
                request.newPassword,
                profile.id,
                profile.token
            )
        )
        // SetNewPassword's error is passed through unwrapped, and data is an empty Response only
        // when SetNewPassword returned data.
        return UseCase.Result(
            result.data?.let { Response() },
            result.error
        )
    }

    data class Request(
        val newPassword: String
    )

    class Response
}
