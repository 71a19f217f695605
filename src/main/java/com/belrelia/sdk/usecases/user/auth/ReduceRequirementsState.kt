/*
 * Replaces the flow state's requirements with a set fixed at construction and copies every other
 * field unchanged.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement

internal class ReduceRequirementsState(private val requirements: Set<AXSAuthRequirement>) :
    (AuthFlow.State) -> AuthFlow.State {
    override fun invoke(it: AuthFlow.State): AuthFlow.State = it.copy(requirements = requirements)
}
