/*
 * Builds an AddBankAccountViewModel for Koin, taking the user from position 0 of the caller's
 * parameters and the add-account dependency from the scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.content.account.bank.add.AddBankAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AddBankAccountViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    AddBankAccountViewModel(
            user = params.elementAt(0, AXSFlashUser::class),
            addBankAccount = scope.get(),
    )
}
