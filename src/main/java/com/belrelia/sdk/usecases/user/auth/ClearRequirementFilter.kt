/*
 * Drops one requirement from a mutable set and returns that same set.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement

internal class ClearRequirementFilter(private val requirement: AXSAuthRequirement) :
    (MutableSet<AXSAuthRequirement>) -> MutableSet<AXSAuthRequirement> {
    override fun invoke(it: MutableSet<AXSAuthRequirement>): MutableSet<AXSAuthRequirement> {
        // Changes the caller's set in place, and a requirement that is absent leaves it as it was.
        it.remove(requirement)
        return it
    }
}
