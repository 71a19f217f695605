/*
 * Returns a copy of a requirement set with one requirement removed, so the caller's set is left as
 * it was.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

internal class RemoveRequirement : SyncUseCase<RemoveRequirement.Request, RemoveRequirement.Response>() {

    data class Request(
        val requirement: AXSAuthRequirement,
        val requirements: Set<AXSAuthRequirement>
    )

    data class Response(
        val requirements: Set<AXSAuthRequirement>
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * The input is copied before removal. If the requirement is not present, the result holds
         * the same elements as the input.
         */
        val updatedRequirements: MutableSet<AXSAuthRequirement> = request.requirements.toMutableSet()
        updatedRequirements.remove(request.requirement)
        return UseCase.Result(Response(updatedRequirements))
    }
}
