/*
 * Displays one order's tickets as a list of barcodes, choosing for each ticket between a rendered
 * barcode item and a fallback card with event and ticket details. The order id from the navigation
 * arguments parameterises the Koin-injected view model, and the overrides hand the order, view
 * model and binding parts to the shared details base class. `init` builds the adapter from the
 * sorted tickets, adds a page indicator and, only in upcoming mode, the last-updated text. Both
 * view holders read from the view model when they bind, not when they are created.
 */
package com.belrelia.sdk.ui.content.tickets.details.outbox

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.MultiTypeRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.adapters.ViewTypeHandler
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseFragment
import com.belrelia.sdk.ui.databinding.AxsTicketsBaseTicketDetailsIncludeBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsOutboxBarcodeListItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsOutboxFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsOutboxUnavailableBarcodeListItemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OutboxFragment : TicketDetailsBaseFragment<AxsTicketsOutboxFragmentBinding, OutboxViewModel>() {

	override val bottomSheetView: View
		get() = binding.axsOutboxContent

	private val args: OutboxFragmentArgs by navArgs()
	/**
	 * The view model is keyed by the order id from the arguments, so the arguments must be
	 * readable when `model` is first touched.
	 */
	private val model: OutboxViewModel by viewModel { parametersOf(args.orderId) }

	override val order: AXSOrder
		get() = model.order

	override val viewModel: OutboxViewModel
		get() = model

	override fun bind(view: View): AxsTicketsOutboxFragmentBinding {
		return AxsTicketsOutboxFragmentBinding.bind(view)
	}

	override val ticketDetailsBinding: AxsTicketsBaseTicketDetailsIncludeBinding
		get() = binding.axsOutboxSharedContent

	/**
	 * Sorts anew on every read, which relies on `AXSTicket` being comparable; the adapter and the
	 * indicator check each get their own sorted copy.
	 */
	private val tickets get() = model.order.tickets.sorted()

	/**
	 * Runs at construction, before any view exists, so the base fragment knows its layout and
	 * toolbar, bottom bar and status bar settings before inflation.
	 */
	init {
		configureFragment {
			setLayout(R.layout.axs_tickets_outbox_fragment)
			setBotBarVisible(false)
			setToolbarVisible(false)
			setTranslucentStatusBar(true)
			setTranslucentToolbar(true)
		}
	}

	override fun init() {
		super.init()

		// The two predicates are exact opposites, so each ticket matches exactly one handler: a
		// non-null `renderedBarcode` gives the barcode item and null gives the unavailable card.
		// Item ids come from the hash of the ticket id.
		val adapter = MultiTypeRecyclerViewAdapter(
			tickets,
			{ it.id.hashCode().toLong() },
			ViewTypeHandler(
				{ it.renderedBarcode != null },
				{ OutboxItemViewHolder(it) },
			),
			ViewTypeHandler(
				{ it.renderedBarcode == null },
				{ OutboxUnavailableItemViewHolder(it) },
			),
		)
		binding.axsOutboxBarcodeList.adapter = adapter

		// With one ticket or none the indicator is hidden, but it is still bound to the list.
		binding.axsOutboxBarcodeIndicator.makeVisibleOrGone(tickets.size > 1)
		binding.axsOutboxBarcodeIndicator.bind(binding.axsOutboxBarcodeList, R.layout.axs_indicator) { v, _, current ->
			v.isActivated = current
		}

		if (isUpcomingMode) {
			val lastUpdated = model.lastUpdated
			// A null `lastUpdated` hides the view, yet the text is still set, with null passed to
			// `lastUpdateDescription`.
			binding.axsOutboxLastUpdated.makeVisibleOrGone(lastUpdated != null)
            binding.axsOutboxLastUpdated.setHtmlText(Details.lastUpdateDescription(lastUpdated, context))
		} else {
			binding.axsOutboxLastUpdated.makeGone()
		}
	}

	private inner class OutboxItemViewHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_outbox_barcode_list_item, parent) {
		override fun bind(item: AXSTicket) {
			super.bind(item)
			val binding = AxsTicketsOutboxBarcodeListItemBinding.bind(itemView)
			// The image comes from the view model's `getTicketBarcode`, not straight from the
			// ticket's `renderedBarcode`.
			binding.axsOutboxListItemRenderedImage.setImageBitmap(model.getTicketBarcode(item))
		}
	}

	private inner class OutboxUnavailableItemViewHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_outbox_unavailable_barcode_list_item, parent) {
		override fun bind(item: AXSTicket) {
			super.bind(item)
			val binding = AxsTicketsOutboxUnavailableBarcodeListItemBinding.bind(itemView)
			binding.axsOutboxListItemEventDetail.event.setupWithEvent(model.order.event)
			// This is the order's whole ticket count, not the number of unavailable tickets.
			binding.axsOutboxListItemEventDetail.ticketsCount = model.order.tickets.size
			binding.axsOutboxListItemTicketDetail.fromTicket(item)
		}
	}
}
