/*
 * Creates a ChangePasswordViewModel for Koin, taking its change-password dependency from the scope
 * and ignoring any parameters the caller passes.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.info.password.change.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ChangePasswordViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    ChangePasswordViewModel(
            changePassword = scope.get(),
    )
}
