/*
 * Decides whether the Migration requirement still applies to an account. It loads the user profile
 * with the given token, reads the current region, and adds or removes Migration from a copy of the
 * requested set. The loaded profile is returned together with the adjusted set. A failed profile
 * load returns that load's error instead.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.profile.LoadUserProfile

/** Update account migration requirement status */
class UpdateAccountMigrationRequirement(
    private val loadUserProfile: LoadUserProfile,
    private val getCurrentRegion: GetCurrentRegion
) : AsyncUseCase<UpdateAccountMigrationRequirement.Request, UpdateAccountMigrationRequirement.Response>() {

    data class Request(
        val token: AXSAccessToken,
        val requirements: Set<AXSAuthRequirement>
    )

    data class Response(
        val profile: AXSUserProfile,
        val requirements: Set<AXSAuthRequirement>
    )

    override suspend fun execute(request: Request): Result<Response> {
        /**
         * This copy is mutated below, so the caller's set stays unchanged.
         */
        val requirements = request.requirements.toMutableSet()

        val result = loadUserProfile.invoke(
            LoadUserProfile.Request(
                token = request.token
            ))

        if (result.data == null) return Result(
            error = result.error
        )

        /**
         * This check also stops a successful load that carries no profile.
         */
        val profile = result.data?.profile ?: return Result(
            error = result.error
        )

        // Migrated when a linked flash user belongs to the current region
        val region = (getCurrentRegion.invoke(GetCurrentRegion.Request()).data as GetCurrentRegion.Response).region
        /**
         * For example, if linked users are in regions A and B and the current region is B, the
         * account counts as migrated. With no linked users, it is never migrated.
         */
        val isMigrated = profile.linkedFlashUsers.any { user -> user.region == region}

        /**
         * Adding or removing in a set is idempotent, so repeated runs give the same set whatever
         * the input held.
         */
        if (isMigrated) {
            requirements.remove(AXSAuthRequirement.Migration)
        } else {
            requirements.add(AXSAuthRequirement.Migration)
        }

        return Result(Response(
            profile = profile,
            requirements = requirements
        ))
    }
}
