/*
 * One inject overload per view type; each view's init passes itself, so the overload is chosen by
 * its static type, the image card from another package included.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView

/**
 * Injects the generic list widget's views and the image card.
 */
interface GenericListWidgetViewInjector {
    fun inject(genericListBannerView: GenericListBannerView)
    fun inject(genericListRowItemView: GenericListRowItemView)
    fun inject(genericImageCardView: GenericImageCardView)
}
