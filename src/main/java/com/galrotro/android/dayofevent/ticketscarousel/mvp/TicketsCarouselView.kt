package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * The tickets carousel screen, as its presenter sees it.
 */
interface TicketsCarouselView : UIView {
    fun setModel(it: TicketsCarouselViewModel.ContentViewModel)
}
