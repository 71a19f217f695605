package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * This class will either retrieve the current AXSIdentity, or create one
 * using GenerateIdentity if it is null.
 */
class GetCurrentIdentity(
    private val generateIdentity: GenerateIdentity,
    private val storeIdentity: StoreIdentity,
    private val identityRepository: IdentityRepository
): SyncUseCase<GetCurrentIdentity.Request, GetCurrentIdentity.Response>() {

    class Request

    data class Response(val identity: AXSIdentity)

    /**
     * This always returns data.
     */
    override fun execute(request: Request): Result<Response> {

        // If no identity is found, generate a new AXSIdentity
        val identity = identityRepository.identity ?: generateIdentity(GenerateIdentity.Request()).data!!.identity
            .also {
                // Only a newly generated identity is stored, so later calls reuse it instead of
                // making a new random clientId.
                storeIdentity(StoreIdentity.Request(it))
            }

        return Result(data = Response(identity))
    }
}
