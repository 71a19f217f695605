/*
 * Reacts to the boolean load state. While loading, it shows the sell button's loader in place of
 * the button. Once loading ends, it either shows the 1099 alert or goes straight to selling.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.net.Uri

import com.belrelia.sdk.ui.base.utils.LoadableLiveDataState
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.databinding.AxsTicketsETicketContentTicketsBinding

internal class ETicketsLoadingObserver(
  private val fragment: ETicketsFragment,
  private val ticketsBinding: AxsTicketsETicketContentTicketsBinding
) : (LoadableLiveDataState<Boolean>) -> Unit {
  override fun invoke(state: LoadableLiveDataState<Boolean>) {
    // The loader and the button flip together, so only one of them is visible for any state.
    ticketsBinding.axsETicketSellBtnLoader.makeVisibleOrInvisible(state.isLoading)
    ticketsBinding.axsETicketSellBtn.makeVisibleOrInvisible(!state.isLoading)
    if (!state.isLoading) {
      // Once loading has ended, data must be non-null or the !! throws. True shows the 1099 alert
      // for the order's region, and false calls goToSell directly.
      if (state.data!!) fragment.form1099Helper.showFormAlertIfRequired(
        fragment.requireContext(), fragment.model.order.region) {
        // The string given to the callback is parsed as a URI and opened in a browser; nothing
        // opens if the fragment no longer has a context.
        fragment.context?.launchInBrowser(Uri.parse(it))
      } else fragment.goToSell()
    }
  }
}
