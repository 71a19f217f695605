/*
 * Bottom-sheet dialog that hosts the ticket-send flow as a stack of child fragments, starting with
 * TransferRecipientFragment for the event id and ticket ids passed to create. The dialog's
 * back-press listener pops that stack until one fragment remains. Both the view and requireContext
 * use a context wrapped in the SDK theme.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment

class TransferSendFlowFragment : GalroTroBottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): GalroTroBottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnBackPressListener {
            // A count above one means a later step sits over the first. Since the first fragment
            // is also on the back stack, popping at a count of one would empty the container.
            if (childFragmentManager.fragments.size > 1) {
                childFragmentManager.popBackStack()
                return@setOnBackPressListener true
            }

            // False leaves the press unhandled by this listener.
            return@setOnBackPressListener false
        }

        return dialog
    }

    override fun getContext(): Context? {
        // A new themed wrapper is built on every call, and SdkTheme.requireTheme is called each
        // time.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater makes the layout resolve theme attributes from the themed context
        // rather than the original one.
        val wrappedInflater = inflater.cloneInContext(requireContext())
        return wrappedInflater.inflate(R.layout.sg_transfer_send_flow_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first fragment is added only on first creation. On restore the child fragment
        // manager brings back its own stack, and adding again would duplicate it.
        if (savedInstanceState == null) arguments?.let { args ->
            val eventId = args.getLong(ARG_EVENT_ID)
            // A missing array becomes an empty set.
            val ticketIds = args.getStringArray(ARG_TICKET_IDS)?.toSet() ?: setOf()
            val fragment = TransferRecipientFragment.create(eventId, ticketIds)

            childFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, fragment, TAG)
                .addToBackStack(TAG)
                .commit()
        }
    }

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_TICKET_IDS = "ticketIds"

        val TAG: String = TransferSendFlowFragment::class.java.name

        fun create(eventId: Long, tickets: Set<String>): TransferSendFlowFragment {
            return TransferSendFlowFragment().apply {
                arguments = bundleOf(
                    ARG_EVENT_ID to eventId,
                    ARG_TICKET_IDS to tickets.toTypedArray(),
                )
            }
        }
    }
}
