/*
 * Runs the recipient search step. Each edit of the query field posts the whole text to the view
 * model, and on each state change the suggestions from the state go to an Epoxy controller that
 * shows them. A tap on a suggestion hands the state's event and ticket ids and the tapped
 * recipient to the summary step. That step is added over this fragment, which is only hidden, so
 * popping the back stack shows this screen again as it was.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.android.ui.SdkTheme
import kotlinx.parcelize.Parcelize

/**
 * The first step of the send flow: the user types a name, e-mail address or phone number and
 * picks the recipient among the suggestions; the summary step follows.
 */
class TransferRecipientFragment : BaseMvRxFragment() {

    @Parcelize
    data class Args(val eventId: Long, val ticketIds: Set<String>) : Parcelable

    private val viewModel: TransferRecipientViewModel by fragmentViewModel()

    private val controller = TransferRecipientController(::onRecipientClicked)

    /**
     * Wraps the context in the SDK theme so that views inflated through requireContext use the
     * SDK's styles; requireTheme throws if no theme was set.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.cloneInContext(requireContext()).inflate(R.layout.sg_transfer_recipient_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EpoxyRecyclerView>(R.id.recycler_view).setController(controller)
        // A null Editable posts an empty query.
        view.findViewById<EditText>(R.id.query_edit_text).doAfterTextChanged { viewModel.postQuery(it?.toString().orEmpty()) }
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.suggestions = state.suggestions
    }

    /**
     * Adding the summary and hiding this fragment happen in one back-stack entry, so Back undoes
     * both together.
     */
    private fun onRecipientClicked(recipient: Recipient) = withState(viewModel) { state ->
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(R.id.sg_fragment_container, TransferSummaryFragment.create(state.eventId, state.ticketIds, recipient), TransferSummaryFragment.TAG)
            .addToBackStack(TransferSummaryFragment.TAG)
            .commit()
    }

    companion object {
        /**
         * Stores the args under MvRx.KEY_ARG, the key that MvRx reads a fragment's arguments from.
         */
        fun create(eventId: Long, ticketIds: Set<String>): TransferRecipientFragment =
            TransferRecipientFragment().apply { arguments = bundleOf(MvRx.KEY_ARG to Args(eventId, ticketIds)) }
    }
}
