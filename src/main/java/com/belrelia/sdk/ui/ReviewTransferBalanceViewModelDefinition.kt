package com.belrelia.sdk.ui

import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.content.account.bank.transfer.review.ReviewTransferBalanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fixed order: user, balance, amount, account. Balance and amount are both Float, so swapping them
 * passes the type lookup unnoticed.
 */
internal val ReviewTransferBalanceViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    ReviewTransferBalanceViewModel(
            user = params.elementAt(0, AXSFlashUser::class),
            balance = params.elementAt<Float>(1, Float::class),
            amount = params.elementAt<Float>(2, Float::class),
            account = params.elementAt(3, AXSBankAccount::class),
            transferAccountBalance = scope.get(),
            getCurrentUserProfile = scope.get(),
    )
}
