/*
 * Gives UserBankAccountManager seven Koin-resolved use cases that read the balance, list, add and
 * delete bank accounts, transfer the balance, and list and add credit cards.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.bank.UserBankAccountManager
import com.belrelia.sdk.usecases.user.bank.AddBankAccount
import com.belrelia.sdk.usecases.user.bank.AddCreditCard
import com.belrelia.sdk.usecases.user.bank.DeleteBankAccount
import com.belrelia.sdk.usecases.user.bank.GetAccountBalance
import com.belrelia.sdk.usecases.user.bank.GetBankAccounts
import com.belrelia.sdk.usecases.user.bank.GetCreditCards
import com.belrelia.sdk.usecases.user.bank.TransferAccountBalance
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserBankAccountManagerFactory : Function2<Scope, ParametersHolder, UserBankAccountManager> {
    /**
     * UserManagerFactory also fetches the instance built here, so UserManager and direct callers
     * share this one single.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UserBankAccountManager(
        scope.get<GetAccountBalance>(),
        scope.get<GetBankAccounts>(),
        scope.get<AddBankAccount>(),
        scope.get<DeleteBankAccount>(),
        scope.get<TransferAccountBalance>(),
        scope.get<GetCreditCards>(),
        scope.get<AddCreditCard>()
    )
}
