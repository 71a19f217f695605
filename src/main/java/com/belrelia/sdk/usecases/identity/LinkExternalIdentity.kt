/*
 * Sets an external identity map on the current AXSIdentity and sends it to the identity repository
 * as an update. GetCurrentIdentity supplies the identity and may generate and store one first.
 * Only the updated copy goes to the repository; this use case does not store it locally.
 */
package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class LinkExternalIdentity(
    private val getCurrentIdentity: GetCurrentIdentity,
    private val repository: IdentityRepository
) : AsyncUseCase<LinkExternalIdentity.Request, LinkExternalIdentity.Response>() {

    /**
     * This map replaces the identity's externalIdentity in the copy as a whole, rather than being
     * merged into it.
     */
    data class Request(val externalIdentity: Map<String, String>)
    class Response

    override suspend fun execute(request: Request): Result<Response> {

        // Retrieve the AXSIdentity.
        val identity = getCurrentIdentity(GetCurrentIdentity.Request()).data!!.identity

        // Update the identity with new parameters.
        val updatedIdentity = identity.copy(externalIdentity = request.externalIdentity)

        // Send the updated AXSIdentity to the repository to be updated.
        val response = repository.updateIdentity(updatedIdentity).executeAsync()

        // Any non-null response data counts as success and gives an empty Response. The error is
        // kept only when it is an AXSApiError; otherwise it stays null.
        return Result(
            data = response.data?.let { Response() },
            error = (response.error as? AXSApiError)?.let {
                Error(it)
            }
        )
    }
}
