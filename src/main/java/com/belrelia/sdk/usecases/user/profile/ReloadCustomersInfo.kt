/*
 * Reloads customer info and writes it into the stored current user profile. The stored profile is
 * updated only when both the customer info and a current profile are present. The empty Response
 * marks success, and it depends only on the customer info lookup.
 */
package com.belrelia.sdk.usecases.user.profile

import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class ReloadCustomersInfo(
    private val getCustomersInfo: GetCustomersInfo,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val storeUserProfile: StoreUserProfile,
) : AsyncUseCase<ReloadCustomersInfo.Request, ReloadCustomersInfo.Response>() {
    class Request

    class Response

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        var response: Response? = null
        val customersInfoResult = getCustomersInfo(GetCustomersInfo.Request())
        val getCustomerInfoResponse = customersInfoResult.data

        if (getCustomerInfoResponse != null) {
            // With no current profile, nothing is stored, yet the call still reports success
            // because response is set from the customer info alone.
            getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile?.let { userProfile ->
                userProfile.copy(relatedCustomersInfo = getCustomerInfoResponse.info)?.let { profile ->
                    storeUserProfile(StoreUserProfile.Request(profile = profile))
                }
            }
        }

        getCustomerInfoResponse?.let { response = Response() }

        // The lookup's error is passed through unchanged, and the result of storing the profile is
        // ignored.
        return UseCase.Result(response, customersInfoResult.error)
    }
}
