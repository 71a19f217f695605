/*
 * Fills in the fragment config for the e-ticket screen: its layout, bottom bar and toolbar hidden,
 * translucent status bar and toolbar, and secure mode switched on.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment

internal object ETicketsFragmentConfig : (BaseFragment.FragmentConfig) -> Unit {
  override fun invoke(config: BaseFragment.FragmentConfig) {
    config.layout = R.layout.axs_tickets_e_ticket_fragment
    config.botBarVisible = false
    config.toolbarVisible = false
    config.translucentStatusBar = true
    config.translucentToolbar = true
    config.secure = true
  }
}
