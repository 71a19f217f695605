/*
 * Updates the profile tied to the given token with a marketing consent choice and the accepted
 * legal URLs, by delegating to SaveUserProfile and reshaping its result.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.SaveUserProfile

class SaveMarketingConsent(private val saveUserProfile: SaveUserProfile) : AsyncUseCase<SaveMarketingConsent.Request, SaveMarketingConsent.Response>() {

    data class Request(val token: AXSAccessToken, val acceptedLegals: AXSLegalData, val isAccepted: Boolean)
    data class Response(val profile: AXSUserProfile)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Only the consent flag and the privacy and terms URLs are set, and both URLs come from
         * the accepted legals.
         */
        val userInfo = ProfileUpdateInfo(
            isMarketingConsent = request.isAccepted,
            acceptedPrivacyPolicyUrl = request.acceptedLegals.privacyUrl,
            acceptedTermsUrl = request.acceptedLegals.termsUrl
        )
        val saveUserProfileRequest = SaveUserProfile.Request(userInfo, request.token)
        val response = saveUserProfile(saveUserProfileRequest)
        val responseProfile = response.data?.profile
        /**
         * Data stays null unless the nested result carries a profile, so a caller never gets a
         * Response without one.
         */
        val data: Response? = if (response.data == null || responseProfile == null) null else Response(responseProfile)
        /**
         * The error from SaveUserProfile is forwarded as is, without rewrapping.
         */
        return UseCase.Result(data, response.error)
    }

}
