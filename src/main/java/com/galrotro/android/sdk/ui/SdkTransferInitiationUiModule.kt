package com.galrotro.android.sdk.ui

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.TransfersNavigator
import dagger.Module
import dagger.Provides

/**
 * Joins the transfer screens to the day-of-event UI: a finished transfer refreshes the tickets,
 * and the transfer screens open their next screen through the day-of-event navigator.
 */
@Module
object SdkTransferInitiationUiModule {
    @Provides
    fun transfersListener(dayOfEventUpdateNotifier: DayOfEventUpdateNotifier): TransfersListener =
        object : TransfersListener {
            override fun onTransfersUpdated(eventId: Long) = dayOfEventUpdateNotifier.update(setOf(eventId.toString()))
        }

    @Provides
    fun transfersNavigator(dayOfEventNavigator: DayOfEventNavigator): TransfersNavigator =
        object : TransfersNavigator {
            override fun back() = dayOfEventNavigator.back()
        }
}
