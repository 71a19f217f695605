/*
 * Builds a SalesBalanceViewModel for Koin from one caller-supplied user at index 0 and six
 * scope-resolved dependencies covering profile, balance, bank accounts, account deletion, 1099
 * forms and region.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.content.account.bank.SalesBalanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SalesBalanceViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    SalesBalanceViewModel(
            user = params.elementAt(0, AXSFlashUser::class),
            getCurrentUserProfile = scope.get(),
            getAccountBalance = scope.get(),
            getBankAccounts = scope.get(),
            deleteBankAccount = scope.get(),
            form1099Helper = scope.get(),
            getCurrentRegion = scope.get(),
    )
}
