package com.belrelia.sdk.ui.content.tickets.details.eticket

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.ext.doOnLayoutWithHeight
import com.belrelia.sdk.ui.base.utils.ext.makeMeasureSpec
import com.belrelia.sdk.ui.databinding.AxsTicketsETicketContentTicketsBinding

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Resizes the ticket detail pager to the height of the newly selected page. On each selection it
 * launches a coroutine on the fragment's lifecycle scope with the UI context. The coroutine waits
 * briefly, looks up the page's item view in the RecyclerView held in rc, measures that view and
 * passes its height to the pager.
 */
internal class ETicketsPageChangeListener(
  private val fragment: ETicketsFragment,
  private val rc: Ref.ObjectRef<*>,
  private val ticketsBinding: AxsTicketsETicketContentTicketsBinding
) : ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    fragment.lifecycleScope.launch(UI) {
      // Short wait before looking up the selected page's item view
      delay(20)

      // If rc is still empty or the position has no laid-out view, the lookup yields null and the
      // resize is skipped.
      val view = (rc.element as RecyclerView?)?.layoutManager?.findViewByPosition(position)
      if (view != null) {
        view.makeMeasureSpec()
        ticketsBinding.axsETicketTicketDetailPager.doOnLayoutWithHeight(view.measuredHeight)
      }
    }
  }
}
