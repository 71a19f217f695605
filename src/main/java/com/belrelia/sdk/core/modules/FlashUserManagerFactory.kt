/*
 * Supplies FlashUserManager with six Koin-resolved use cases that reload flash accounts, check
 * region and verification, update the profile, pick the default user and make a user QR.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.flash.FlashUserManager
import com.belrelia.sdk.usecases.user.flash.DoesUserHaveFlashAccountInCurrentRegion
import com.belrelia.sdk.usecases.user.flash.GenerateMobileIdUserQR
import com.belrelia.sdk.usecases.user.flash.GetDefaultFlashUser
import com.belrelia.sdk.usecases.user.flash.IsFlashAccountVerified
import com.belrelia.sdk.usecases.user.flash.ReloadFlashAccounts
import com.belrelia.sdk.usecases.user.flash.UpdateProfileWithFlashUsers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlashUserManagerFactory : Function2<Scope, ParametersHolder, FlashUserManager> {
    /**
     * GenerateMobileIdUserQR is also injected into BarcodeManager through the same binding, and
     * the manager built here is in turn injected into UserManager by UserManagerFactory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FlashUserManager(
        scope.get<ReloadFlashAccounts>(),
        scope.get<DoesUserHaveFlashAccountInCurrentRegion>(),
        scope.get<IsFlashAccountVerified>(),
        scope.get<UpdateProfileWithFlashUsers>(),
        scope.get<GetDefaultFlashUser>(),
        scope.get<GenerateMobileIdUserQR>()
    )
}
