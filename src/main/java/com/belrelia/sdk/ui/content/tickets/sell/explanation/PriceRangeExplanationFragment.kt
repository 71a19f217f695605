/*
 * Declares the price range explanation page of the ticket-selling flow, with its layout, title, a
 * close toolbar icon and a hidden bottom bar.
 */
package com.belrelia.sdk.ui.content.tickets.sell.explanation

import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment

/** [Explanation for price range page] fragment of For-Sale Tickets flow */
class PriceRangeExplanationFragment : BaseFragment<ViewBinding>() {
    /**
     * The settings are made in the initializer, so they are in place before any lifecycle callback
     * runs.
     */
    init {
        configureFragment {
            layout = R.layout.axs_tickets_sell_tickets_price_range_explanation
            title = R.string.axs_sell_price_explanation_price_range_title

            // Toolbar
            homeIcon = R.drawable.axs_ic_toolbar_close
            botBarVisible = false
            toolbarVisible = true
        }
    }
}
