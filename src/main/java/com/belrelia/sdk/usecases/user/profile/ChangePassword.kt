/*
 * Changes the current user's password. The profile from GetCurrentUserProfile supplies the id and
 * token, which go with the new password to the repository call, awaited through executeAsync.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class ChangePassword(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val userRepository: UserRepository
) : AsyncUseCase<ChangePassword.Request, ChangePassword.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val profileResult = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request())
        // With no profile it returns early with the lookup's error, before the repository is
        // touched.
        val profile = profileResult.data?.profile ?: return UseCase.Result(null, profileResult.error)

        val response = userRepository.changePassword(
            profile.id,
            request.newPassword,
            profile.token
        ).executeAsync()

        // Data is an empty Response only when the call returned data, and repository errors are
        // wrapped in UseCase.Error.
        return UseCase.Result(
            response.data?.let { Response() },
            response.error?.let { UseCase.Error(it) }
        )
    }

    data class Request(
        val newPassword: String
    )

    class Response
}
