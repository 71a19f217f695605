/*
 * Resolves an access token, loads the profile for it through LoadUserProfile, and caches a loaded
 * profile through StoreUserProfile before returning it. The token comes from the request or,
 * failing that, from the profile that GetCurrentUserProfile currently holds.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Loads the user profile for the provided token (or the current user if not passed) and stores it when loaded.
 */
class ReloadUserProfile(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val loadUserProfile: LoadUserProfile,
    private val storeUserProfile: StoreUserProfile
) : AsyncUseCase<ReloadUserProfile.Request, ReloadUserProfile.Response>() {

    data class Request(val token: AXSAccessToken? = null)

    data class Response(val profile: AXSUserProfile)

    override suspend fun execute(request: Request): Result<Response> {
        /**
         * The request token takes priority. If neither it nor a current profile token exists, the
         * use case returns an unauthorized authorization error and never calls the loader.
         */
        val token = request.token
            ?: getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile?.token
            ?: return Result(
                data = null,
                error = UseCase.Error(AXSAuthorizationApiError().with { unauthorized = true })
            )

        val result = loadUserProfile(LoadUserProfile.Request(token))

        val updatedProfile = result.data?.profile
        if (updatedProfile != null) {
            storeUserProfile(StoreUserProfile.Request(updatedProfile))
        }

        /**
         * The load error is passed through unchanged, so the result can carry both a profile and
         * an error.
         */
        return Result(
            data = updatedProfile?.let(::Response),
            error = result.error
        )
    }
}
