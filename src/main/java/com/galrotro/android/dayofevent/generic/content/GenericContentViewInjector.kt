/*
 * Lists one inject method per generic content view class. Each view finds this interface with
 * getViewComponent from its Context in its init block, outside edit mode, and passes itself in.
 * Among the shown views, only the image view and the carousel card have @Inject fields.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView

/**
 * Injects the views that show generic content items.
 */
interface GenericContentViewInjector {
    fun inject(genericContentButtonView: GenericContentButtonView)
    fun inject(genericContentHeadlineView: GenericContentHeadlineView)
    fun inject(genericContentImageView: GenericContentImageView)
    fun inject(genericContentKeylineView: GenericContentKeylineView)
    /**
     * The two line item subclasses override inject(), so each one reaches its own overload below
     * instead of this one.
     */
    fun inject(genericContentLabelValueView: GenericContentLabelValueView)
    fun inject(genericContentLabelView: GenericContentLabelView)
    fun inject(genericContentLineItemNormalView: GenericContentLineItemNormalView)
    fun inject(genericContentLineItemTotalView: GenericContentLineItemTotalView)
    fun inject(genericContentParagraphView: GenericContentParagraphView)
    fun inject(carouselItemFeaturedCardView: CarouselItemFeaturedCardView)
}
