/*
 * Fetches a user's profile from the repository with the request token and, on success, returns the
 * parsed profile with related customer info attached. If the repository returns no data, the
 * result has no response and an error carrying the response's error and response code. Otherwise
 * one token, the cached last-used token or else the request token, goes to both the customer-info
 * lookup and the parser, so the two agree.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class LoadUserProfile(
    private val parseProfileResponse: ParseProfileResponse,
    private val getCustomersInfo: GetCustomersInfo,
    private val userRepository: UserRepository,
    private val cacheManager: CacheManager,
) : AsyncUseCase<LoadUserProfile.Request, LoadUserProfile.Response>() {
    data class Request(
        val token: AXSAccessToken,
    )

    data class Response(val profile: AXSUserProfile)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = userRepository.loadUserProfile(accessToken = request.token).executeAsync()
        val profileData = response.data
        return if (profileData == null) {
            UseCase.Result(null, UseCase.Error(e = response.error, code = response.responseCode))
        } else {
            // Prefer the most recently used token over the one from the request
            val token = cacheManager.lastUsedToken ?: request.token
            // A failed or empty customer-info lookup gives null here, so the profile is still
            // returned, with relatedCustomersInfo set to null.
            val customersInfo = getCustomersInfo(GetCustomersInfo.Request(token)).data?.info

            // The parser's execute always builds a Response, but the !! would throw if the invoked
            // result carried no data.
            val profile = parseProfileResponse(ParseProfileResponse.Request(profileData, token)).data!!.profile
            val updatedProfile = profile.copy(
                relatedCustomersInfo = customersInfo
            )

            UseCase.Result(Response(updatedProfile), null)
        }
    }
}
