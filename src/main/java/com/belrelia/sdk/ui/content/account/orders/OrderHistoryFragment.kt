/*
 * Displays orders from OrderHistoryViewModel in a vertical, divided RecyclerView. On each emission
 * of the model's loadable list it shows exactly one view: a progress indicator, an error group
 * with a reload button, a no-orders message, or the list. The reload button calls back into the
 * model, which causes a fresh emission. Rows are bound by the inner OrderHistoryViewHolder.
 */
package com.belrelia.sdk.ui.content.account.orders

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.databinding.AxsAccountOrderHistoryFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAccountOrderHistoryOrderListItemBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHistoryFragment : BaseFragment<AxsAccountOrderHistoryFragmentBinding>() {
    private val model: OrderHistoryViewModel by viewModel()
    /**
     * Medium-style formatter shared by every row for both order and event dates.
     */
    private val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium)
    private val analyticsProvider: AnalyticsProvider by inject()

    init {
        configureFragment {
            setLayout(R.layout.axs_account_order_history_fragment)
            setTitle(R.string.axs_my_account_order_history)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    override fun bind(view: View): AxsAccountOrderHistoryFragmentBinding = AxsAccountOrderHistoryFragmentBinding.bind(view)

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dataSet = ArrayList<AXSOrder>()
        // The middle lambda turns each order's uniqueOrderId into a Long item id through its hash
        // code; dataSet starts empty and is replaced through setData once orders arrive.
        val adapter = SimpleRecyclerViewAdapter(dataSet, { it.uniqueOrderId.hashCode().toLong() }) { parent -> OrderHistoryViewHolder(parent) }
        binding.axsOrderHistoryOrdersList.adapter = adapter
        binding.axsOrderHistoryOrdersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.axsOrderHistoryOrdersList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        binding.axsOrderHistoryLoader.axsLoadableScreenReloadBtn.setOnClickListener {
            model.reload()
        }

        model.orderHistory.observe(viewLifecycleOwner) { orders ->
            val data = orders.data
            // True only when loading has finished and the list is non-null and non-empty; for
            // example, a finished empty list gives false, so the no-orders view shows instead.
            val hasData = !orders.isLoading && data?.isNotEmpty() == true
            binding.axsOrderHistoryLoader.axsLoadableScreenProgress.makeVisibleOrGone(orders.isLoading)
            // Null data after loading is treated as failure, which the view model produces when
            // any step of the response chain is null.
            binding.axsOrderHistoryLoader.axsLoadableScreenErrorGroup.makeVisibleOrGone(!orders.isLoading && orders.data == null)
            binding.axsOrderHistoryNoOrders.makeVisibleOrGone(!orders.isLoading && orders.data?.isEmpty() == true)
            binding.axsOrderHistoryOrdersList.makeVisibleOrGone(hasData)
            if (hasData) {
                // hasData already implies data is non-null, so the assertion cannot throw here;
                // the whole list is replaced and redrawn.
                adapter.setData(data!!)
                adapter.notifyDataSetChanged()
            }
            // Fires on every emission, including loading ones; the reported size is null whenever
            // data is null.
            analyticsProvider.trackEventWithValue(
                "myAccountOrderHistory",
                mapOf("orderHistory" to data?.size)
            )
        }
    }

    /**
     * Inner so that it can use the fragment's dateFormatter and getString.
     */
    inner class OrderHistoryViewHolder(parent: ViewGroup) : SimpleViewHolder<AXSOrder>(R.layout.axs_account_order_history_order_list_item, parent) {
        override fun bind(item: AXSOrder) {
            super.bind(item)
            val binding = AxsAccountOrderHistoryOrderListItemBinding.bind(itemView)
            // Empty string when the order has no date; otherwise the formatted date in upper case
            // for the default locale.
            val formattedDate = itemData?.orderDate?.format(dateFormatter)?.uppercase(Locale.getDefault()) ?: ""
            val isFlashSystem = item.system == AXSOrder.System.Flash
            // Orders from the Flash system get no order-number title line.
            binding.axsListItemOrderHistoryTitle.makeVisibleOrGone(!isFlashSystem)
            if (!isFlashSystem) {
                binding.axsListItemOrderHistoryTitle.text = getString(R.string.axs_order_history_order_number_date_format, item.orderNumber, formattedDate)
            }
            binding.axsListItemOrderHistoryEventDate.makeVisibleOrGone(item.event.startDate.date != null)
            binding.axsListItemOrderHistoryEventDate.text = item.event.startDate.format(dateFormatter)
            binding.axsListItemOrderHistoryEventTitle.text = item.event.title
            // With a city, the venue line fills the format string with title, city and state
            // (empty when absent); without a city it falls back to the bare venue title.
            binding.axsListItemOrderHistoryVenueTitle.text = item.event.venue.city?.let {
                getString(
                    R.string.axs_order_history_venue_format,
                    item.event.venue.title,
                    it,
                    item.event.venue.state ?: ""
                )
            } ?: item.event.venue.title
        }
    }
}
