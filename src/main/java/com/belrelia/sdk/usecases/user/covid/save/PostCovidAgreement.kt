/*
 * Posts an accepted COVID agreement to the backend from a suspend function. It first loads the
 * current user profile to get the email. It then sends the email, key, regionId and timestamp
 * through UserRepository.saveCovidAgreement and awaits the response. Without a profile it returns
 * the lookup's error and posts nothing.
 */
package com.belrelia.sdk.usecases.user.covid.save

import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

/**
 *      Use case to save user accepted covid event agreement to backend
 */

class PostCovidAgreement(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val userRepository: UserRepository
) : AsyncUseCase<PostCovidAgreement.Request, PostCovidAgreement.Result>() {

    override suspend fun execute(request: Request): UseCase.Result<Result> {
        val profileResult = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request())
        val profile = profileResult.data?.profile
            ?: return UseCase.Result(error = profileResult.error)
        // Data is an empty Result only when the response has data, and a repository error is
        // wrapped in UseCase.Error. If the response carries neither, both fields come back null.
        userRepository
            .saveCovidAgreement(
                email = profile.email,
                key = request.key,
                regionId = request.regionId,
                timestamp = request.timestamp
            )
            .executeAsync()
            .let { response ->
                return UseCase.Result(
                    data = response.data?.let { Result() },
                    error = response.error?.let {
                        UseCase.Error(it)
                    }
                )
            }
    }

    data class Request(
        val key: String,
        val regionId: String,
        val timestamp: Long
    )

    /**
     * Result has no fields, so a non-null instance is the only sign of success.
     */
    class Result
}
