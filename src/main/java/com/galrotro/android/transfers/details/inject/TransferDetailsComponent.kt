package com.galrotro.android.transfers.details.inject

import com.galrotro.android.transfers.details.TransferDetailsViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer details screen inside the SDK's fragment graph.
 */
@Subcomponent(modules = [TransferDetailsModule::class])
interface TransferDetailsComponent {
    val factory: TransferDetailsViewModel.Factory

    @Subcomponent.Builder
    interface Builder {
        fun transferDetailsModule(module: TransferDetailsModule): Builder

        fun build(): TransferDetailsComponent
    }
}

/**
 * A graph that holds the transfer details screen's component; the screen's view model finds it among its
 * parent screens.
 */
interface TransferDetailsHost {
    fun transferDetailsComponent(): TransferDetailsComponent
}

