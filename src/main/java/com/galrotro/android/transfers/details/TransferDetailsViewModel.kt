/*
 * MvRx view model for the transfer details sheet. The companion turns the fragment's Args into the
 * first State and asks the nearest TransferDetailsHost's component for an instance; cancelTransfer
 * then sends the cancel request on the api() scheduler and records its progress in State.cancel,
 * which the fragment watches.
 */
package com.galrotro.android.transfers.details

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.ui.ComponentProviderUtils
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.transfers.TransferResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * One sent ticket of an event: shows where it went and cancels its pending transfer.
 */
class TransferDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val galroTroApi: CoreGalroTroApi,
    private val transfersListener: TransfersListener,
    private val schedulerFactory: RxSchedulerFactory2,
    private val analytics: TransferDetailsAnalytics,
) : BaseMvRxViewModel<TransferDetailsViewModel.State>(initialState) {

    /**
     * cancel moves from Uninitialized to Loading, then Success or Fail, through cancelTransfer;
     * canCancel also requires a transferId because cancelTransfer dereferences it with !!.
     */
    data class State(
        val eventId: Long,
        val ticket: Ticket,
        val cancel: Async<TransferResponse> = Uninitialized,
    ) : MvRxState {
        /** Only a pending transfer can be taken back. */
        val canCancel: Boolean get() = ticket.status == Ticket.Status.PENDING && ticket.transferId != null
    }

    interface TransferDetailsAnalytics {
        fun onCancel() {}
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: State): TransferDetailsViewModel
    }

    companion object : MvRxViewModelFactory<TransferDetailsViewModel, State> {
        override fun initialState(viewModelContext: ViewModelContext): State {
            val args = viewModelContext.args<TransferDetailsFragment.Args>()
            return State(args.eventId, args.ticket)
        }

        override fun create(viewModelContext: ViewModelContext, state: State): TransferDetailsViewModel {
            // Throws unless the view model is created for a fragment and findParentComponent
            // returns a TransferDetailsHost.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment
            val host = ComponentProviderUtils.findParentComponent(fragment) as TransferDetailsHost
            return host.transferDetailsComponent().factory.create(state)
        }
    }

    fun cancelTransfer() = withState { state ->
        if (!state.canCancel || state.cancel is com.airbnb.mvrx.Loading) return@withState
        analytics.onCancel()
        // The listener hears about the event only on success; execute moves cancel to Loading at
        // once and to Success or Fail when the call ends.
        galroTroApi.cancelTransfer(state.ticket.transferId!!).toV2()
            .doOnSuccess { transfersListener.onTransfersUpdated(state.eventId) }
            .subscribeOn(schedulerFactory.api())
            .execute { copy(cancel = it) }
    }
}
