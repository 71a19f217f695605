/*
 * Returns a new set without any PlusIdUserDetails requirement and leaves the input set untouched.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement

internal object FillPlusIdUserDetailsRequirementFilter : (Set<AXSAuthRequirement>) -> Set<AXSAuthRequirement> {
    override fun invoke(req: Set<AXSAuthRequirement>): Set<AXSAuthRequirement> =
        req.filterNot { it is AXSAuthRequirement.PlusIdUserDetails }.toSet()
}
