/*
 * Discards the current requirement set and substitutes the requirements returned in a
 * FinishAuthProcess response.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement

internal class TryToFinishAuthRequirements(private val result: FinishAuthProcess.Response) :
    (Set<AXSAuthRequirement>) -> Set<AXSAuthRequirement> {
    override fun invoke(it: Set<AXSAuthRequirement>): Set<AXSAuthRequirement> = result.requirements
}
