/*
 * Fetches the customer info list for an access token through the user repository. The token comes
 * from the request, or else from the current user's profile, and the repository's data and error
 * are wrapped into a use-case result.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSCustomerInfo
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetCustomersInfo(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val repo: UserRepository,
) : AsyncUseCase<GetCustomersInfo.Request, GetCustomersInfo.Response>() {

    data class Request(val token: AXSAccessToken? = null)
    data class Response(val info: List<AXSCustomerInfo>)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * An explicit request token wins, so the profile lookup runs only when the request carries
         * none. If neither source yields a token, the repository is never called and the result is
         * built from null data alone.
         */
        val token =
            request.token ?: getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data?.profile?.token
            ?: return UseCase.Result(null)

        val response = repo.getCustomersData(token).executeAsync()

        /**
         * Data and error are mapped independently, so a result may carry both, either or neither.
         */
        return UseCase.Result(response.data?.let(::Response), response.error?.let { UseCase.Error(it) })
    }
}
