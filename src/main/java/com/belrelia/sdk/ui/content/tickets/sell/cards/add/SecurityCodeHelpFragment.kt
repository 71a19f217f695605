/*
 * Shows a fixed security code help screen. configureFragment sets its title, layout, close home
 * icon and bottom bar flag, and the screen adds no other logic.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards.add

import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment

internal class SecurityCodeHelpFragment : BaseFragment<ViewBinding>() {

    init {
        configureFragment {
            title = R.string.axs_add_credit_card_security_code_title
            layout = R.layout.axs_sell_add_card_security_help

            homeIcon = R.drawable.axs_ic_toolbar_close
            botBarVisible = false
        }
    }

}
