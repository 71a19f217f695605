/*
 * Reads the profile held on the user repository and wraps it in a Response; the other profile use
 * cases call it for the user's id, token and names.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetCurrentUserProfile(
    private val repository: UserRepository
) : SyncUseCase<GetCurrentUserProfile.Request, GetCurrentUserProfile.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val profile = repository.profile
        // A null profile yields a result with no data and no error.
        return UseCase.Result(profile?.let { Response(it) })
    }

    class Request

    data class Response(
        val profile: AXSUserProfile
    )
}
