/*
 * Swaps the current requirement set for the requirements in an UpdateAccountMigrationRequirement
 * result and ignores the input set.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.usecases.base.UseCase

internal class UpdateFlashAccountLinkedStateRequirements(private val response: UseCase.Result<*>) :
    (Set<AXSAuthRequirement>) -> Set<AXSAuthRequirement> {
    /**
     * The cast is unchecked, so result data of a mismatched type throws.
     */
    override fun invoke(it: Set<AXSAuthRequirement>): Set<AXSAuthRequirement> =
        (response.data as UpdateAccountMigrationRequirement.Response).requirements
}
