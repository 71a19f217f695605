/*
 * Loads the recently transferred contacts for a given member and region. Each call first resolves
 * the current user profile, then passes that profile's email and token, along with the request's
 * member id and region, to the user repository.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.api.models.user.AXSRecentContact
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetRecentTransferredContactList(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val userRepository: UserRepository,
) : AsyncUseCase<GetRecentTransferredContactList.Request, GetRecentTransferredContactList.Response>() {

    data class Request(val memberId: Long, val region: AXSRegionData)

    data class Response(val contacts: List<AXSRecentContact>)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val result = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request())
        /**
         * With no profile, the profile lookup's error is passed through unchanged and no
         * repository call is made.
         */
        val profile = result.data?.profile ?: return UseCase.Result(null, result.error)

        val response =
            userRepository.getRecentTransferredContactList(
                profile.email,
                profile.token,
                request.memberId,
                request.region,
            ).executeAsync()

        /**
         * The repository's data becomes a Response and its error a UseCase.Error, each only when
         * non-null.
         */
        return UseCase.Result(
            data = response.data?.let(::Response),
            error = response.error?.let { UseCase.Error(it) },
        )
    }
}
