/*
 * Reports whether a current user profile is available, synchronously, by running the profile
 * lookup.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class IsUserAuthorized(
    private val getCurrentUserProfile: GetCurrentUserProfile,
) : SyncUseCase<IsUserAuthorized.Request, IsUserAuthorized.Response>() {

    class Request

    data class Response(val isAuthorized: Boolean)

    /**
     * Authorization means only a non-null profile, so any lookup error is dropped and reads as not
     * authorized.
     */
    override fun execute(request: Request): UseCase.Result<Response> =
        UseCase.Result(Response(getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data?.profile != null))

}
