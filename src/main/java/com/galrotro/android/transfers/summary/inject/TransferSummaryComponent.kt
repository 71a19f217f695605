package com.galrotro.android.transfers.summary.inject

import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer summary screen inside the SDK's fragment graph.
 */
@Subcomponent(modules = [TransferSummaryModule::class])
interface TransferSummaryComponent {
    val factory: TransferSummaryViewModel.Factory

    @Subcomponent.Builder
    interface Builder {
        fun transferSummaryModule(module: TransferSummaryModule): Builder

        fun build(): TransferSummaryComponent
    }
}

/**
 * A graph that holds the transfer summary screen's component; the screen's view model finds it among its
 * parent screens.
 */
interface TransferSummaryHost {
    fun transferSummaryComponent(): TransferSummaryComponent
}

