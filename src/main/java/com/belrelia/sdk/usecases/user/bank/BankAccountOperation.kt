/*
 * Base for bank operations that need the signed-in user's profile: execute fetches it through
 * GetCurrentUserProfile and hands it, with the request, to the subclass hook.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

abstract class BankAccountOperation<Request : Any, Response>(
    private val getCurrentUserProfile: GetCurrentUserProfile
) : AsyncUseCase<Request, Response>() {

    protected abstract suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): UseCase.Result<Response>

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val getProfileResult = getCurrentUserProfile(GetCurrentUserProfile.Request())

        val profile = getProfileResult.data?.profile

        // Without a profile the subclass hook never runs, and the lookup's error is returned as
        // is, with null data.
        if (profile != null) {
            return performBankAccountOperation(request, profile)
        }

        return UseCase.Result(
            data = null,
            error = getProfileResult.error
        )
    }
}
