/*
 * Builds a ConfirmAccountViewModel for Koin. Its one dependency, confirmedPartnerSignIn, comes
 * from the scope by the constructor's parameter type, and the call parameters are not read.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.info.password.confirm_account.ConfirmAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmAccountViewModelFactory: (Scope, ParametersHolder) -> ConfirmAccountViewModel{
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmAccountViewModel {
        return ConfirmAccountViewModel(
            confirmedPartnerSignIn = scope.get(),
        )
    }
}
