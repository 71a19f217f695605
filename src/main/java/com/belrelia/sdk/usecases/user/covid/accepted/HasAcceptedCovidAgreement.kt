/*
 * Reports whether the current user has accepted a COVID notice by loading the user profile and
 * looking for an accepted-notice event whose key matches either the current key or the legacy key
 * from the request.
 */
package com.belrelia.sdk.usecases.user.covid.accepted

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class HasAcceptedCovidAgreement(
    private val getCurrentUserProfile: GetCurrentUserProfile
)
    : SyncUseCase<HasAcceptedCovidAgreement.Request, HasAcceptedCovidAgreement.Response>() {

    override fun execute(request: Request): Result<Response> {
        val getCurrentUserProfileRes =
            getCurrentUserProfile(GetCurrentUserProfile.Request()).data
        // Null data and a null profile both land in the else branch, which answers false instead
        // of throwing.
        if (getCurrentUserProfileRes?.profile != null) {
            val noticeAccepted = getCurrentUserProfileRes.profile.covidNoticeAcceptedEvents.any {
                it.key == request.key
            }
            val noticeAcceptedLegacy = getCurrentUserProfileRes.profile.covidNoticeAcceptedEvents.any {
                it.key == request.legacyKey
            }
            // A match on either key is enough, so a notice recorded only under the legacy key
            // still counts; an empty event list gives false.
            return Result(Response(isAccepted = noticeAccepted || noticeAcceptedLegacy))
        } else {
            return Result(Response(false))
        }
    }

    data class Request(val key: String, val legacyKey: String)
    data class Response(val isAccepted: Boolean)
}
