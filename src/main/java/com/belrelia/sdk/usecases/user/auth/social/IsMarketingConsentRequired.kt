package com.belrelia.sdk.usecases.user.auth.social

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case to check if marketing consent is required for a user profile.
 * 
 * This use case determines whether the user needs to provide marketing consent
 * based on whether the marketing consent field in their profile is null.
 * 
 * A consent is considered "required" if it is null, meaning the user
 * hasn't explicitly indicated their preference for receiving marketing communications.
 */
class IsMarketingConsentRequired : SyncUseCase<IsMarketingConsentRequired.Request, IsMarketingConsentRequired.Response>() {
    
    data class Request(
        val profile: AXSUserProfile
    )
    
    data class Response(
        val isMarketingConsentRequired: Boolean
    )
    
    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Only null counts as required. Any non-null value is treated as an answer already given,
         * so no consent prompt is needed.
         */
        val isRequired = request.profile.isMarketingConsent == null
        return UseCase.Result(Response(isMarketingConsentRequired = isRequired))
    }
}
