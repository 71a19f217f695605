/*
 * Creates the password-creation view model for Koin by resolving the new-password and
 * current-profile use cases from the calling scope and passing them in constructor order.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.info.password.create.CreatePasswordViewModel
import com.belrelia.sdk.usecases.user.profile.CreateNewPassword
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreatePasswordViewModelFactory : Function2<Scope, ParametersHolder, CreatePasswordViewModel> {
    /**
     * The received params are never read, and each lookup uses no qualifier.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CreatePasswordViewModel =
        CreatePasswordViewModel(
            scope.get(CreateNewPassword::class, null, null),
            scope.get(GetCurrentUserProfile::class, null, null)
        )
}
