/*
 * Shows a vertical, divided list of per-region sales balances and lets the user open one. Each
 * change of the view model's balances replaces the adapter's rows. While loading, rows whose
 * balance is still null shimmer. Once loading ends, any null balance reveals a warning banner. The
 * banner's reload button hides it and asks the model to reload, and tapping a row navigates to
 * that row's user.
 */
package com.belrelia.sdk.ui.content.account.bank.balances

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.ui.databinding.AxsAccountBankSalesBalancesListFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAccountBankSalesBalancesListItemBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalesBalancesListFragment : BaseFragment<AxsAccountBankSalesBalancesListFragmentBinding>() {

    /**
     * Resolved through Koin's viewModel delegate, so it is scoped to this fragment; each row
     * holder also reads its loading state.
     */
    private val model: SalesBalancesListViewModel by viewModel()

    init {
        configureFragment {
            layout = R.layout.axs_account_bank_sales_balances_list_fragment
            title = R.string.axs_sales_balances_list_title
            homeIcon = R.drawable.axs_ic_toolbar_back
            botBarVisible = false
        }
    }

    override fun bind(view: View) = AxsAccountBankSalesBalancesListFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty and is filled only by the balances observer below.
        val adapter = SimpleRecyclerViewAdapter(
            data = listOf<Account.SalesBalance>(),
            viewHolder = ::BalanceViewHolder
        )

        binding.axsSalesBalancesList.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this@SalesBalancesListFragment.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@SalesBalancesListFragment.context, DividerItemDecoration.VERTICAL))
        }

        // Configured once here and shown only by the observer below when a balance is missing
        // after loading.
        binding.axsSalesBalancesBanner.message(
            AXSBanner.Type.Warning,
            getString(R.string.axs_app_unknown_error_action_retry)
        ).button(R.string.axs_app_error_reload) {
            // Hiding before the reload keeps the banner down while new data loads; it comes back
            // only if the reloaded data still has a null balance once loading ends.
            binding.axsSalesBalancesBanner.hide()
            model.reload()
        }

        model.balances.observe(viewLifecycleOwner) { data ->
            adapter.setData(data.data.orEmpty())
            // A full refresh is used because the whole list is swapped at once, and it rebinds
            // every row so each re-evaluates its shimmer state.
            adapter.notifyDataSetChanged()

            // Offer a retry when any balance failed to load
            if (!data.isLoading && data.data.orEmpty().any { it.balance == null }) {
                // While isLoading is true, a null balance counts as not yet loaded rather than
                // failed, so the banner waits; for example, balances [100, null] show it with
                // isLoading false but not with isLoading true.
                binding.axsSalesBalancesBanner.show()
            }
        }
    }

    /**
     * Inner so each row can reach the fragment's model and navigation; the adapter builds it from
     * a parent view through ::BalanceViewHolder.
     */
    inner class BalanceViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Account.SalesBalance>(R.layout.axs_account_bank_sales_balances_list_item, parent) {
        private val binding = AxsAccountBankSalesBalancesListItemBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads itemData at click time, so it follows
            // whichever item the holder is bound to; a click before any bind does nothing.
            binding.axsListItemSaleBalancesRoot.setOnClickListener {
                if (itemData != null) {
                    rawNavController.navigate(
                        SalesBalancesListFragmentDirections
                            .actionAxsSalesBalancesListToSalesBalance(itemData!!.user)
                    )
                }
            }
        }

        override fun bind(item: Account.SalesBalance) {
            // Shimmers only while the model is loading and this row has no balance; a row still
            // lacking a balance after loading shows no shimmer and an empty amount.
            binding.axsListItemSaleBalancesShimmer.effectEnabled = item.balance == null &&
                this@SalesBalancesListFragment.model.balances.isLoading

            // Regions other than UK, US, CA and JP get a null title, which clears the label.
            binding.axsListItemSaleBalancesTitle.text = when (item.user.region) {
                AXSRegionData.UK -> getString(R.string.axs_shared_account_sales_balance_account_uk_label)
                AXSRegionData.US -> getString(R.string.axs_shared_account_sales_balance_account_us_label)
                AXSRegionData.CA -> getString(R.string.axs_shared_account_sales_balance_account_canada_label)
                AXSRegionData.JP -> getString(R.string.axs_shared_account_sales_balance_account_jp_label)
                else -> null
            }
            // A null balance clears the amount view. Otherwise the amount is formatted
            // in the currency of the user's region.
            if (item.balance != null) {
                binding.axsListItemSaleBalancesAmount.text = item.user.region.getCurrencyFormat().format(item.balance!!)
            } else {
                binding.axsListItemSaleBalancesAmount.text = null
            }
        }
    }
}
