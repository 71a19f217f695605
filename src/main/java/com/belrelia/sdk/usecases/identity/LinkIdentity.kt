package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * This class is responsible for linking an AXSIdentity to an AXSUserProfile.
 *
 * If the linking process is successful, we will timestamp the linking process
 * and store the updated AXSIdentity with associated profile ID.
 */
class LinkIdentity(
    private val getCurrentIdentity: GetCurrentIdentity,
    private val storeIdentity: StoreIdentity,
    private val identityRepository: IdentityRepository,
    private val cacheManager: CacheManager,
    private val timeProvider: TimeProvider
) : AsyncUseCase<LinkIdentity.Request, LinkIdentity.Response>() {

    data class Request(val profile: AXSUserProfile)

    class Response

    /**
     * The local identity and the link timestamp change only when the server returns data. On
     * failure the stored identity keeps its previous profileId. If no identity exists yet, one is
     * generated and stored before linking.
     */
    override suspend fun execute(request: Request): Result<Response> {

        // Retrieve the AXSIdentity.
        val identity = getCurrentIdentity(GetCurrentIdentity.Request()).data!!.identity

        // Update the identity with new parameters.
        val updatedIdentity = identity.copy(profileId = request.profile.id)

        // Send the updated AXSIdentity to the repository to be linked to the profile.
        val response = identityRepository.linkIdentity(updatedIdentity).executeAsync()

        // If successful...
        if (response.data != null) {

            // Store the updated identity.
            storeIdentity(StoreIdentity.Request(updatedIdentity))

            // Timestamp the linking process.
            cacheManager.lastIdentityLinkedTimestamp = timeProvider.getCurrentTimeInMillis()
        }

        // Any non-null data means success and its content is discarded. Errors that are not
        // AXSApiError become null, so the result can carry neither data nor error.
        return Result(
            data = response.data?.let { Response() },
            error = (response.error as? AXSApiError)?.let {
                Error(it)
            }
        )
    }
}
