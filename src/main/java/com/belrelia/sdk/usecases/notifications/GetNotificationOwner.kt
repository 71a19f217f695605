/*
 * Works out the owner id and authorization flag that the notification use cases pass to the
 * repository. execute reads the authorization flag, then uses the current user profile id and
 * falls back to the app identity's axsAppId. It runs synchronously and builds its result without
 * an error.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.identity.GetCurrentIdentity
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized

class GetNotificationOwner(
    private val isUserAuthorized: IsUserAuthorized,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val getCurrentIdentity: GetCurrentIdentity
) : SyncUseCase<GetNotificationOwner.Request, GetNotificationOwner.Response>() {

    class Request

    data class Response(
        val ownerId: String,
        val isUserAuthorized: Boolean
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Authorization is read separately from the owner choice, so an authorized flag can be
         * paired with the app id.
         */
        val authorized = isUserAuthorized.invoke(IsUserAuthorized.Request()).data!!.isAuthorized
        // Falls back to the app identity when no user profile id is available
        val ownerId = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data?.profile?.id
            ?: getCurrentIdentity.invoke(GetCurrentIdentity.Request()).data!!.identity.axsAppId

        return UseCase.Result(data = Response(ownerId, authorized))
    }
}
