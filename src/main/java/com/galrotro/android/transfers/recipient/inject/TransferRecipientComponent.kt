package com.galrotro.android.transfers.recipient.inject

import com.galrotro.android.transfers.recipient.TransferRecipientViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer recipient screen inside the SDK's fragment graph.
 */
@Subcomponent(modules = [TransferRecipientModule::class])
interface TransferRecipientComponent {
    val factory: TransferRecipientViewModel.Factory

    @Subcomponent.Builder
    interface Builder {
        fun transferRecipientModule(module: TransferRecipientModule): Builder

        fun build(): TransferRecipientComponent
    }
}

/**
 * A graph that holds the transfer recipient screen's component; the screen's view model finds it among its
 * parent screens.
 */
interface TransferRecipientHost {
    fun transferRecipientComponent(): TransferRecipientComponent
}

