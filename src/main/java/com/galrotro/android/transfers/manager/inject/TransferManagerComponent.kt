package com.galrotro.android.transfers.manager.inject

import com.galrotro.android.transfers.manager.TransferManagerViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer manager screen inside the SDK's fragment graph.
 */
@Subcomponent(modules = [TransferManagerModule::class])
interface TransferManagerComponent {
    val factory: TransferManagerViewModel.Factory

    @Subcomponent.Builder
    interface Builder {
        fun transferManagerModule(module: TransferManagerModule): Builder

        fun build(): TransferManagerComponent
    }
}

/**
 * A graph that holds the transfer manager screen's component; the screen's view model finds it among its
 * parent screens.
 */
interface TransferManagerHost {
    fun transferManagerComponent(): TransferManagerComponent
}

