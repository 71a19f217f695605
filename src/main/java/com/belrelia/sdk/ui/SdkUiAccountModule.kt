/*
 * Groups the account screens' view model registrations. Each call gives Koin a lambda that
 * forwards its Scope receiver and ParametersHolder argument unchanged to a factory object's
 * invoke.
 */
package com.belrelia.sdk.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers each account screen view model as a factory definition in the root scope.
internal object SdkUiAccountModule : Function1<Module, Unit> {
    /**
     * Nothing is built here. Each lambda runs only when Koin resolves that view model type, so the
     * order of registration is not the order of construction.
     */
    override fun invoke(module: Module): Unit {
        module.viewModel { MyAccountViewModelDefinition.invoke(this, it) }
        module.viewModel { SalesBalancesListViewModelDefinition.invoke(this, it) }
        module.viewModel { SalesBalanceViewModelDefinition.invoke(this, it) }
        module.viewModel { AddBankAccountViewModelDefinition.invoke(this, it) }
        module.viewModel { TransferBalanceViewModelDefinition.invoke(this, it) }
        module.viewModel { ReviewTransferBalanceViewModelDefinition.invoke(this, it) }
        // These three delegates are the factory objects in this package, and their invoke ignores
        // the parameters it receives.
        module.viewModel { AccountInfoViewModelFactory.invoke(this, it) }
        module.viewModel { CreatePasswordViewModelFactory.invoke(this, it) }
        module.viewModel { AccountAboutViewModelFactory.invoke(this, it) }
        module.viewModel { AppearanceViewModelDefinition.invoke(this, it) }
        module.viewModel { ChangePasswordViewModelDefinition.invoke(this, it) }
        module.viewModel { OrderHistoryViewModelDefinition.invoke(this, it) }
        module.viewModel { CustomizeViewModelDefinition.invoke(this, it) }
    }
}
