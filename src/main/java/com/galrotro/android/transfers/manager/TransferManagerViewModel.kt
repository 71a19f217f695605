/*
 * MvRx view model behind the transfer manager sheet. The companion builds the first State from the
 * fragment's Args and gets an instance from the nearest TransferManagerHost's component;
 * onTicketClicked then adds or removes ticket ids in selectedTicketIds, which the fragment reads
 * to draw rows and enable sending.
 */
package com.galrotro.android.transfers.manager

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.ui.ComponentProviderUtils
import com.galrotro.domain.common.model.tickets.Ticket
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The tickets of an event with their transfer states; the ones not yet sent can be picked to send.
 */
class TransferManagerViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val analytics: TransferManagerAnalytics,
) : BaseMvRxViewModel<TransferManagerViewModel.State>(initialState) {

    /**
     * selectedTicketIds starts empty, so no ticket is picked when the sheet opens.
     */
    data class State(
        val eventId: Long,
        val tickets: List<Ticket>,
        val selectedTicketIds: Set<String> = emptySet(),
    ) : MvRxState

    interface TransferManagerAnalytics {
        fun onTicketSelected(selected: Boolean) {}
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: State): TransferManagerViewModel
    }

    companion object : MvRxViewModelFactory<TransferManagerViewModel, State> {
        override fun initialState(viewModelContext: ViewModelContext): State {
            val args = viewModelContext.args<TransferManagerFragment.Args>()
            return State(args.eventId, args.tickets)
        }

        override fun create(viewModelContext: ViewModelContext, state: State): TransferManagerViewModel {
            val fragment = (viewModelContext as FragmentViewModelContext).fragment
            // The cast throws unless the found component is a TransferManagerHost.
            val host = ComponentProviderUtils.findParentComponent(fragment) as TransferManagerHost
            return host.transferManagerComponent().factory.create(state)
        }
    }

    /**
     * Picks or unpicks a ticket; tickets already sent (pending or accepted) can't be picked.
     */
    fun onTicketClicked(ticket: Ticket) = withState { state ->
        if (ticket.status == Ticket.Status.PENDING || ticket.status == Ticket.Status.ACCEPTED) return@withState
        // Toggle: with {a} picked, clicking a gives selected false and leaves {}, while clicking b
        // gives {a, b}.
        val selected = ticket.id !in state.selectedTicketIds
        // Analytics hears the new value, true for a pick.
        analytics.onTicketSelected(selected)
        setState {
            // The reducer works on the state current when it runs, not the withState snapshot, so
            // the add or remove applies to the latest set.
            copy(selectedTicketIds = if (selected) selectedTicketIds + ticket.id else selectedTicketIds - ticket.id)
        }
    }
}
