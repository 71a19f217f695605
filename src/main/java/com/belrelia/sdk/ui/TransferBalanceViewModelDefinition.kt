/*
 * Builds a TransferBalanceViewModel for Koin from a caller-supplied user and balance plus
 * bank-account and region lookups from the scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.content.account.bank.transfer.TransferBalanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are read by position, so index 0 must be the AXSFlashUser and index 1 the Float
 * balance.
 */
internal val TransferBalanceViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    TransferBalanceViewModel(
            user = params.elementAt(0, AXSFlashUser::class),
            balance = params.elementAt<Float>(1, Float::class),
            getBankAccounts = scope.get(),
            getCurrentRegion = scope.get(),
    )
}
