/*
 * Decides whether a user profile needs migrating by running the region check for Flash support
 * synchronously. Migration is required only when Flash is supported and the profile has no linked
 * Flash users.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.flash.IsFlashSupportedForCurrentRegion

class IsUserMigrationRequired(
    private val isFlashSupported: IsFlashSupportedForCurrentRegion
) : SyncUseCase<IsUserMigrationRequired.Request, IsUserMigrationRequired.Response>() {

    data class Request(
        val profile: AXSUserProfile
    )

    data class Response(
        val isMigrationRequired: Boolean
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        val isFlashSupported = isFlashSupported(IsFlashSupportedForCurrentRegion.Request()).data!!

        /**
         * E.g. a supported region with an empty linkedFlashUsers list gives true, while any linked
         * user or an unsupported region gives false.
         */
        return UseCase.Result(
            Response(
                isMigrationRequired = isFlashSupported.isSupported && request.profile.linkedFlashUsers.isEmpty()
            )
        )
    }
}
