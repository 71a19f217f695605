package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.cookies.SaveTokenToCookie

/**
 * Caches the user profile information in the [UserRepository] and updates the access token cookie to reflect the
 * current token.
 */
class StoreUserProfile(
    private val userRepository: UserRepository,
    private val saveTokenToCookie: SaveTokenToCookie
) : SyncUseCase<StoreUserProfile.Request, StoreUserProfile.Response>() {

    data class Request(val profile: AXSUserProfile)

    class Response

    override fun execute(request: Request): Result<Response> {
        // The repository and the cookie are both fed from the same profile, repository first.
        request.profile.also { profile ->
            userRepository.profile = (profile)
            saveTokenToCookie(SaveTokenToCookie.Request(profile))
        }

        // The response is empty; success is always reported.
        return Result(Response())
    }
}
