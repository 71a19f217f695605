/*
 * Ignores the incoming requirement set and returns the requirements carried by a RemoveRequirement
 * response.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement

internal class RemoveRequirementRequirements(private val data: RemoveRequirement.Response) :
    (Set<AXSAuthRequirement>) -> Set<AXSAuthRequirement> {
    override fun invoke(it: Set<AXSAuthRequirement>): Set<AXSAuthRequirement> = data.requirements
}
