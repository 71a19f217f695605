/*
 * MvRx view model for the start of a transfer. The companion asks the nearest
 * TransferInitiationHost's component for an instance; init starts fetchSummary at once, which asks
 * the repository for the event summary of the chosen ticket ids and keeps its progress in
 * State.summary. close reports to analytics and then leaves through the navigator.
 */
package com.galrotro.android.transfers.initiation

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.TransfersNavigator
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.ui.ComponentProviderUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The start of a transfer: loads what the chosen tickets of the event can be sent as.
 */
class TransferInitiationViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val transfersRepository: TransfersRepository,
    private val transfersNavigator: TransfersNavigator,
    private val schedulerFactory: RxSchedulerFactory2,
    private val analytics: TransferInitiationAnalytics,
) : BaseMvRxViewModel<TransferInitiationViewModel.State>(initialState) {

    /**
     * summary moves from Uninitialized to Loading as soon as init's fetch starts, then to Success
     * or Fail.
     */
    data class State(
        val eventId: Long,
        val ticketIds: Set<String>,
        val summary: Async<TransfersEventSummaryResponse> = Uninitialized,
    ) : MvRxState

    interface TransferInitiationAnalytics {
        fun onClose() {}
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: State): TransferInitiationViewModel
    }

    companion object : MvRxViewModelFactory<TransferInitiationViewModel, State> {
        override fun create(viewModelContext: ViewModelContext, state: State): TransferInitiationViewModel {
            val fragment = (viewModelContext as FragmentViewModelContext).fragment
            // The cast throws unless the found component is a TransferInitiationHost.
            val host = ComponentProviderUtils.findParentComponent(fragment) as TransferInitiationHost
            return host.transferInitiationComponent().factory.create(state)
        }
    }

    init {
        fetchSummary()
    }

    /**
     * Nothing checks for a request in flight, so each call starts a new one, and whichever request
     * ends last sets summary.
     */
    fun fetchSummary() = withState { state ->
        transfersRepository.eventSummary(state.eventId, state.ticketIds)
            .subscribeOn(schedulerFactory.api())
            .execute { copy(summary = it) }
    }

    fun close() {
        // Analytics hears of the close before navigation leaves the screen.
        analytics.onClose()
        transfersNavigator.back()
    }
}
