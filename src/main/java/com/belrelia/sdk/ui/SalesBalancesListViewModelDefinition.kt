/*
 * Creates a SalesBalancesListViewModel from two scope-resolved dependencies, the flash-user lookup
 * with sales balances and the account balance lookup; caller parameters are ignored.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.bank.balances.SalesBalancesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SalesBalancesListViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    SalesBalancesListViewModel(
            getFlashUsersWithSalesBalances = scope.get(),
            getAccountBalance = scope.get()
    )
}
