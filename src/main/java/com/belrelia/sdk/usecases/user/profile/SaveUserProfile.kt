/*
 * Sends a profile update with the given token and optional OTP cookie through UserRepository, then
 * parses the returned data into a profile, caches it via StoreUserProfile and returns it. Parsing
 * and storing run only after the call returns data, so a failed save leaves the cached profile
 * untouched.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Performs a network request to update the user profile information and caches the updated profile on success.
 */
class SaveUserProfile(
    private val storeUserProfile: StoreUserProfile,
    private val parseProfileResponse: ParseProfileResponse,
    private val userRepository: UserRepository,
) : AsyncUseCase<SaveUserProfile.Request, SaveUserProfile.Response>() {

    data class Request(
        val updateInfo: ProfileUpdateInfo,
        val token: AXSAccessToken,
        val otpCookie: String? = null
    )

    data class Response(val profile: AXSUserProfile)

    override suspend fun execute(request: Request): Result<Response> {
        val call = userRepository.saveUserProfile(
            profile = request.updateInfo,
            token = request.token,
            otpCookie = request.otpCookie
        )

        val response = call.executeAsync()

        val data = response.data
        /**
         * No data means failure: the response error, if any, is wrapped as UseCase.Error, and
         * nothing is parsed or stored.
         */
        if (data == null) {
            return Result(
                data = null,
                error = response.error?.let { UseCase.Error(it) }
            )
        }

        val result = parseProfileResponse(ParseProfileResponse.Request(profileData = data, token = request.token))
        /**
         * Parsing is assumed to succeed here; an empty parse result throws instead of returning an
         * error result.
         */
        val updatedProfile = result.data!!.profile

        storeUserProfile(StoreUserProfile.Request(profile = updatedProfile))

        return Result(Response(updatedProfile))
    }
}
