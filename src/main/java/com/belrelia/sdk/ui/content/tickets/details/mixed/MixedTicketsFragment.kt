/*
 * Shows one order's tickets split into groups, one row per group, in a vertical list with
 * dividers. The view model is created with the orderId navigation argument, and the order's event
 * fills the header. The view model's group list goes to a multi-type adapter, which gives each
 * group a holder by its type: Available or Listed. Both holders share a base that fills section
 * and row. Each then fills its own count badge and status, and a click navigates either to the
 * order's mobile ID screen or to the listing review screen.
 */
package com.belrelia.sdk.ui.content.tickets.details.mixed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.utils.sameBy
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.MultiTypeRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.adapters.ViewTypeHandler
import com.belrelia.sdk.ui.base.utils.ext.makeInvisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.content.tickets.details.mixed.MixedTicketsViewModel.GroupedTicketsData
import com.belrelia.sdk.ui.databinding.AxsTicketsMixedTicketsFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsMixedTicketsListItemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MixedTicketsFragment : BaseFragment<AxsTicketsMixedTicketsFragmentBinding>() {

    private val args: MixedTicketsFragmentArgs by navArgs()
    /**
     * The lambda runs when the model is first used, so the navigation arguments are read only at
     * that point and passed in as the view model's parameter.
     */
    private val model: MixedTicketsViewModel by viewModel { parametersOf(args.orderId) }

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_mixed_tickets_fragment)
            setTitle(R.string.axs_mixed_tickets_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
            setToolbarVisible(true)
        }
    }

    override fun bind(view: View) = AxsTicketsMixedTicketsFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.axsMixedTicketsOrder.event.setupWithEvent(model.order.event)

        // Available groups get AvailableTicketsHolder and Listed groups get ListedTicketsHolder,
        // matched by the is-checks in each handler.
        binding.axsMixedTicketsList.adapter = MultiTypeRecyclerViewAdapter(
            data = model.data,
            typeSelector = { hashCode().toLong() },
            typeHandlers = arrayOf(
                ViewTypeHandler(
                    viewType = { it is GroupedTicketsData.Available },
                    factory = ::AvailableTicketsHolder
                ),
                ViewTypeHandler(
                    viewType = { it is GroupedTicketsData.Listed },
                    factory = ::ListedTicketsHolder
                )
            )
        )
        binding.axsMixedTicketsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.axsMixedTicketsList.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
    }

    /**
     * Inner, so holders can call the fragment's getString, reach its model and get its nav
     * controller.
     */
    abstract inner class TicketsHolder<Data : GroupedTicketsData>(parent: ViewGroup) :
        SimpleViewHolder<Data>(R.layout.axs_tickets_mixed_tickets_list_item, parent) {

        protected val binding = AxsTicketsMixedTicketsListItemBinding.bind(itemView)

        init {
            // The listener is set once per holder but reads itemData at click time, so it acts on
            // whatever group was last bound. While nothing is bound, a click does nothing.
            itemView.setOnClickListener {
                itemData?.let {
                    // The unchecked cast holds only because each handler above pairs a holder with
                    // its own group type.
                    @Suppress("UNCHECKED_CAST")
                    onClick(it as Data)
                }
            }
        }

        override fun bind(item: Data) {
            super.bind(item)
            // If the tickets do not all share a section, the text says there are multiple
            // sections; otherwise it shows the first ticket's section. For example, sections A and
            // A show "A", while A and B show the multiple-sections text. Row below follows the
            // same rule.
            binding.axsMixedTicketsListItemSection.text =
                if (!item.tickets.sameBy { it.section })
                    getString(R.string.axs_mixed_tickets_multiple_sections)
                else
                    item.tickets[0].section
            binding.axsMixedTicketsListItemRow.text =
                if (!item.tickets.sameBy { it.row })
                    getString(R.string.axs_mixed_tickets_multiple_rows)
                else
                    item.tickets[0].row
        }

        abstract fun onClick(item: Data)
    }

    private inner class AvailableTicketsHolder(parent: ViewGroup) :
        TicketsHolder<GroupedTicketsData.Available>(parent) {

        override fun bind(item: GroupedTicketsData.Available) {
            super.bind(item)
            // Holders are recycled between rows, so each bind sets both badges' visibility rather
            // than relying on the layout's defaults.
            binding.axsMixedTicketsListItemTicketsCountPlain.makeVisible()
            binding.axsMixedTicketsListItemTicketsCountOutline.makeInvisible()
            // The badge shows the group's ticket count, e.g. "3" for three tickets.
            binding.axsMixedTicketsListItemTicketsCountPlain.text = "${item.tickets.size}"
            binding.axsMixedTicketsListItemStatus.setText(R.string.axs_mixed_tickets_quantity)
        }

        override fun onClick(item: GroupedTicketsData.Available) {
            // Only the order's uniqueOrderId is passed, not the group's tickets.
            getNavController(this@MixedTicketsFragment).navigate(
                MixedTicketsFragmentDirections.actionAxsMixedTicketsToMobileId(model.order.uniqueOrderId)
            )
        }
    }

    private inner class ListedTicketsHolder(parent: ViewGroup) :
        TicketsHolder<GroupedTicketsData.Listed>(parent) {

        override fun bind(item: GroupedTicketsData.Listed) {
            super.bind(item)
            binding.axsMixedTicketsListItemTicketsCountPlain.makeInvisible()
            binding.axsMixedTicketsListItemTicketsCountOutline.makeVisible()
            binding.axsMixedTicketsListItemTicketsCountOutline.text = "${item.tickets.size}"
            binding.axsMixedTicketsListItemStatus.setText(R.string.axs_mixed_tickets_listed)
        }

        override fun onClick(item: GroupedTicketsData.Listed) {
            // The listing review gets the order, the group's listing ID and its ticket IDs as an
            // array, e.g. tickets 7 and 9 become [7, 9].
            getNavController(this@MixedTicketsFragment).navigate(
                MixedTicketsFragmentDirections.actionAxsMixedTicketsToReviewListing(
                    model.order.uniqueOrderId,
                    item.listing.id,
                    item.tickets.map { it.id }.toTypedArray()
                )
            )
        }
    }
}
