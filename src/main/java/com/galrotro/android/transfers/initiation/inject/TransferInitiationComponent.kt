package com.galrotro.android.transfers.initiation.inject

import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer initiation screen inside the SDK's fragment graph.
 */
@Subcomponent(modules = [TransferInitiationModule::class])
interface TransferInitiationComponent {
    val factory: TransferInitiationViewModel.Factory

    @Subcomponent.Builder
    interface Builder {
        fun transferInitiationModule(module: TransferInitiationModule): Builder

        fun build(): TransferInitiationComponent
    }
}

/**
 * A graph that holds the transfer initiation screen's component; the screen's view model finds it among its
 * parent screens.
 */
interface TransferInitiationHost {
    fun transferInitiationComponent(): TransferInitiationComponent
}

