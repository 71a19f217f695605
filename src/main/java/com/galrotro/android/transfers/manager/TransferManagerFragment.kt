/*
 * Bottom sheet listing an event's tickets. create flattens the ticket groups into Args, the view
 * model keeps which ticket ids are picked, and invalidate rebuilds the list from each state. The
 * send button hands the event id and picked ids to TransferSendFlowFragment and closes this sheet.
 */
package com.galrotro.android.transfers.manager

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.TransferableTicketView
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

/**
 * The tickets of an event with their transfer states; picked tickets are sent through the send
 * flow.
 */
class TransferManagerFragment : BottomSheetDialogFragment(), MvRxView {

    @Parcelize
    data class TicketGroup(val id: String, val tickets: List<Ticket>) : Parcelable

    @Parcelize
    data class Args(val eventId: Long, val eventTitle: String, val tickets: List<Ticket>) : Parcelable

    private val viewModel: TransferManagerViewModel by fragmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sg_transfer_manager_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title comes straight from the arguments rather than from view model state; a missing
        // Args leaves it null.
        view.findViewById<TextView>(R.id.title_text_view).text = requireArguments().getParcelable<Args>(MvRx.KEY_ARG)?.eventTitle
        view.findViewById<Button>(R.id.send_button).setOnClickListener {
            withState(viewModel) { state ->
                TransferSendFlowFragment.create(state.eventId, state.selectedTicketIds)
                    .show(parentFragmentManager, TransferSendFlowFragment.TAG)
                dismiss()
            }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val ticketsLayout = requireView().findViewById<LinearLayout>(R.id.tickets_layout)
        // Rows are rebuilt from scratch on each state change: with three tickets and one picked,
        // three new views are added, one of them selected.
        ticketsLayout.removeAllViews()
        state.tickets.forEach { ticket ->
            ticketsLayout.addView(
                TransferableTicketView(requireContext()).apply {
                    this.ticket = ticket
                    clickListener = viewModel::onTicketClicked
                    isSelected = ticket.id in state.selectedTicketIds
                    // setData runs after the ticket, listener and selection are set, so it draws
                    // with all three.
                    setData()
                }
            )
        }
        // Send stays disabled until at least one ticket is picked.
        requireView().findViewById<Button>(R.id.send_button).isEnabled = state.selectedTicketIds.isNotEmpty()
    }

    companion object {
        fun create(event: Event, ticketGroups: List<TicketGroup>): TransferManagerFragment =
            TransferManagerFragment().apply {
                // Group ids are dropped: groups of 2 and 3 tickets become one list of 5.
                arguments = bundleOf(MvRx.KEY_ARG to Args(event.id, event.title, ticketGroups.flatMap { it.tickets }))
            }
    }
}
