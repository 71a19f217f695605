/*
 * Turns a raw preference response into an AXSUserProfile, adding linked flash accounts. The raw
 * attributes are parsed first, and the flash user info they yield is loaded into full flash
 * accounts. The current region is then read, and the parser picks one linked flash user from those
 * accounts by email and region. The remaining fields are copied from the response, and the token
 * is taken from the request.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.api.models.user.UserPreferenceResponse
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserAttributesParser
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.flash.LoadFlashAccounts

class ParseProfileResponse(
    private val loadFlashAccounts: LoadFlashAccounts,
    private val getCurrentRegion: GetCurrentRegion,
    private val attributesParser: UserAttributesParser,
) : AsyncUseCase<ParseProfileResponse.Request, ParseProfileResponse.Response>() {
    data class Request(
        val profileData: UserPreferenceResponse,
        val token: AXSAccessToken,
    )

    data class Response(val profile: AXSUserProfile)

    override suspend fun execute(request: Request): UseCase.Result<Response> {

        val userProfileResult = request.profileData

        /**
         * The parse result feeds three things: the flash user info passed to the loader, and the
         * covid notice events and temp-account flag set directly on the profile.
         */
        val parseResponse = attributesParser.parse(userProfileResult.attributes)
        val flashUsersInfo = parseResponse.flashUsersInfo

        val loadFlashResult = loadFlashAccounts(LoadFlashAccounts.Request(flashUsersInfo))

        /**
         * The !! throws if the region lookup returns no data, ending the call with an exception
         * instead of an error result.
         */
        val region = getCurrentRegion(GetCurrentRegion.Request()).data!!.region

        /**
         * A failed flash account load falls back to an empty list, so the profile is still built
         * and the flash user selection runs on no candidates.
         */
        val flashUsers = loadFlashResult.data?.users ?: emptyList()

        val apiUser = AXSUserProfile(
            id = userProfileResult.id,
            firstName = userProfileResult.firstName,
            lastName = userProfileResult.lastName,
            email = userProfileResult.email,
            phone = userProfileResult.phone,
            otpSetUp = userProfileResult.otpSetUp,
            emailVerificationSupported = userProfileResult.emailVerificationSupported,
            linkedFlashUser = attributesParser.selectSuitableFlashUser(flashUsers, userProfileResult.email, region),
            isMarketingConsent = userProfileResult.isMarketingConsent,
            acceptedTermsUrl = userProfileResult.acceptedTermsUrl,
            acceptedPrivacyPolicyUrl = userProfileResult.acceptedPrivacyPolicyUrl,
            isNative = userProfileResult.isNative,
            facebookInfo = userProfileResult.facebookInfo,
            blizzardInfo = userProfileResult.blizzardInfo,
            location = userProfileResult.location,
            token = request.token,
            communications = userProfileResult.communications,
            covidNoticeAcceptedEvents = parseResponse.covidNoticeAcceptedEvents,
            isTempAccount = parseResponse.isTempAccount,
            linkedFlashUsers = flashUsers
        )
        /**
         * Only the success path returns a result here; the region step above is the one place that
         * can stop the call.
         */
        return UseCase.Result(Response(apiUser))
    }
}
