package com.belrelia.sdk.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers each account screen view model as a factory definition in the root scope.
internal object SdkUiAccountModule : Function1<Module, Unit> {
    /**
     * Registration order carries no dependency. Each lambda runs only when its view model is
     * requested, so the factories resolve their use cases lazily.
     */
    override fun invoke(module: Module): Unit {
        // Here `this` is the resolving scope and `it` the injection parameters, and both are
        // passed straight to the factory.
        module.viewModel { MyAccountViewModelFactory.invoke(this, it) }
        module.viewModel { SalesBalancesListViewModelFactory.invoke(this, it) }
        module.viewModel { SalesBalanceViewModelFactory.invoke(this, it) }
        module.viewModel { AddBankAccountViewModelFactory.invoke(this, it) }
        module.viewModel { TransferBalanceViewModelFactory.invoke(this, it) }
        module.viewModel { ReviewTransferBalanceViewModelFactory.invoke(this, it) }
        module.viewModel { AccountInfoViewModelFactory.invoke(this, it) }
        module.viewModel { CreatePasswordViewModelFactory.invoke(this, it) }
        module.viewModel { AccountAboutViewModelFactory.invoke(this, it) }
        module.viewModel { AppearanceViewModelFactory.invoke(this, it) }
        module.viewModel { ChangePasswordViewModelFactory.invoke(this, it) }
        module.viewModel { OrderHistoryViewModelFactory.invoke(this, it) }
        module.viewModel { CustomizeViewModelFactory.invoke(this, it) }
    }
}
