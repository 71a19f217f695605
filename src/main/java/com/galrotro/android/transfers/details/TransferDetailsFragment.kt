/*
 * Bottom sheet for one sent ticket: onCreateView inflates the layout, onViewCreated wires the
 * cancel button to the view model, and invalidate redraws recipient, status and button from each
 * new state. A successful cancel closes the sheet.
 */
package com.galrotro.android.transfers.details

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

/**
 * A sent ticket: where it went, and a button that takes back a pending transfer.
 */
class TransferDetailsFragment : BottomSheetDialogFragment(), MvRxView {

    /**
     * create stores these under MvRx.KEY_ARG, and the view model's initialState reads them back.
     */
    @Parcelize
    data class Args(val eventId: Long, val ticket: Ticket) : Parcelable

    private val viewModel: TransferDetailsViewModel by fragmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sg_transfer_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.cancel_button).setOnClickListener { viewModel.cancelTransfer() }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val view = requireView()
        view.findViewById<TextView>(R.id.recipient_text_view).text = state.ticket.user
        // A failed cancel replaces the ticket's status text with an error; Loading and Success
        // keep the status text.
        view.findViewById<TextView>(R.id.status_text_view).text = when (state.cancel) {
            is Fail -> getString(R.string.sg_transfer_cancel_error)
            else -> state.ticket.statusText
        }
        // Shown only while the ticket is pending and has a transfer id.
        view.findViewById<Button>(R.id.cancel_button).isVisible = state.canCancel
        if (state.cancel is Success) dismiss()
    }

    companion object {
        /**
         * Only the event's id goes into the arguments, not the whole event.
         */
        fun create(event: Event, ticket: Ticket): TransferDetailsFragment =
            TransferDetailsFragment().apply { arguments = bundleOf(MvRx.KEY_ARG to Args(event.id, ticket)) }
    }
}
