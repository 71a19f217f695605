/*
 * Shows the details of a ticket transfer: the event, whether the transfer is pending or done, the
 * recipient's name, email and optional message, and a list of the transferred tickets. Subclasses
 * choose the title, the pending state and whether the preview step shows, and their view model
 * supplies the order, recipient and tickets. onViewCreated fills every view from the model. The
 * title is set later, in onActivityCreated.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseFragment
import com.belrelia.sdk.ui.databinding.AxsTicketsSelectableTicketHeaderBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsSelectableTicketItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsTransferDetailsFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Base for the pending and completed transfer screens. Model must be a TransferDetailsViewModel so
 * the order, recipient and tickets can be read directly.
 */
abstract class TransferDetailsFragment<Model : TransferDetailsViewModel> :
    OtpProtectedActionBaseFragment<AxsTicketsTransferDetailsFragmentBinding, Model>() {

    protected abstract val title: Int
    protected abstract val isPendingTransfer: Boolean
    protected abstract val isTransferPreviewEnabled: Boolean

    /**
     * Koin resolves this lazily from the hosting activity's scope, so it is the same instance that
     * other fragments in that activity get.
     */
    protected val appModel: AppViewModel by sharedViewModel()

    init {
        configureFragment {
            layout = R.layout.axs_tickets_transfer_details_fragment
            homeIcon = R.drawable.axs_ic_toolbar_back
            toolbarVisible = true
            botBarVisible = false
        }
    }

    override fun bind(view: View) = AxsTicketsTransferDetailsFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.axsTransferDetailsEventInfo.event.setupWithEvent(model.order.event, true)

        binding.axsTransferDetailsPending.text = getString(
                if (isPendingTransfer) R.string.axs_transfer_details_pending_transfer
                else R.string.axs_transfer_details_transferred
        )

        binding.axsTransferDetailsStepThree.setHtmlText(getString(R.string.axs_transfer_tickets_step_three))
        // The step-three hint is only shown when the subclass enables the transfer preview.
        // Otherwise it is removed from layout, not just hidden.
        binding.axsTransferDetailsStepThree.makeVisibleOrGone(isTransferPreviewEnabled)

        binding.axsTransferDetailsMessage.text = model.recipient.message
        // Both null and whitespace-only messages hide the view. For example, "  " gives
        // isNullOrBlank true, so the view is gone.
        binding.axsTransferDetailsMessage.makeVisibleOrGone(model.recipient.message.isNullOrBlank().not())

        // Builds the primary line from the recipient's first and last name through a format
        // string. The email goes on the secondary line.
        binding.axsTransferDetailsRecipient.setPrimaryText(getString(
                R.string.axs_shared_account_username_format,
                model.recipient.firstName,
                model.recipient.lastName
        ))
        binding.axsTransferDetailsRecipient.setSecondaryText(model.recipient.email)

        binding.axsTransferDetailsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter wraps the tickets with one header row and one transfer-fee footer row.
        // hashCode gives an Int, which toLong widens for the id.
        binding.axsTransferDetailsList.adapter = HeaderFooterRecyclerViewAdapter(
                model.tickets,
                // Stable item id derived from the ticket id
                { id.hashCode().toLong() },
                ::TransferDetailsHeaderHolder,
                ::TransferDetailsFooterHolder,
                ::TransferDetailsTicketHolder
        )

        // Recall needs a transfer action id. When the recipient has none, the button stays
        // disabled.
        binding.axsTransferDetailsRecallBtn.isEnabled = model.recipient.transferActionId != null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set here rather than in init because the base init runs before subclass
        // property initializers, so a backing-field title would still read 0 there.
        configureFragment { setTitle(this@TransferDetailsFragment.title) }
        invalidateFragmentConfig()
    }

    private class TransferDetailsHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent) {
        private val binding = AxsTicketsSelectableTicketHeaderBinding.bind(itemView)

        init {
            // This header layout is shared with the selectable-ticket list. The count number does
            // not apply here, so it is hidden once when the holder is created.
            binding.axsListItemSelectableTicketHeaderNumber.makeGone()
        }
    }

    /**
     * The footer only inflates the fee layout and binds no data.
     */
    private class TransferDetailsFooterHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_transfer_details_transfer_fee_footer, parent)

    private inner class TransferDetailsTicketHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {
        private val binding = AxsTicketsSelectableTicketItemBinding.bind(itemView)

        init {
            // These are the selection controls from the shared ticket item layout. Tickets here
            // are read-only, so they are hidden once per holder rather than on each bind.
            binding.axsListItemSelectableTicketFill.makeGone()
            binding.axsListItemSelectableTicketChecked.makeGone()
        }

        override fun bind(item: AXSTicket) {
            super.bind(item)
            // The section is the primary text and the price code is the secondary text of the same
            // view. Row and seat are plain text.
            binding.axsListItemSelectableTicketSection.setPrimaryText(item.section)
            binding.axsListItemSelectableTicketSection.setSecondaryText(item.priceCode)
            binding.axsListItemSelectableTicketRow.text = item.row
            binding.axsListItemSelectableTicketSeat.text = item.seat
        }
    }
}
