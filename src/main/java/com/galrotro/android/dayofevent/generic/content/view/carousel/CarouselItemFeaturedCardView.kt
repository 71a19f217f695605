/*
 * A vertical card for a carousel's featured item. It shows a banner image on top, then
 * promotional, primary and secondary titles and a price line. setData loads the banner through the
 * injected image loader. Each text view is shown only when it has content and hidden otherwise.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem
import javax.inject.Inject

/**
 * A card of a carousel: its banner, titles and price.
 */
class CarouselItemFeaturedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var imageLoader: SgImageLoader

    private val banner = ImageView(context).apply { adjustViewBounds = true }
    private val promotionalTitle = TextView(context)
    private val primaryTitle = TextView(context).apply { setTextAppearance(android.R.style.TextAppearance_Material_Subhead) }
    private val secondaryTitle = TextView(context)
    private val price = TextView(context)

    init {
        if (!isInEditMode) getViewComponent<GenericContentViewInjector>(context).inject(this)
        // Orientation is set before the children are added, so their default layout params fill
        // the card's width.
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.sg_generic_content_padding)
        setPadding(padding, padding / 2, padding, padding / 2)
        // The order of this list sets the card's order from top to bottom.
        listOf(banner, promotionalTitle, primaryTitle, secondaryTitle, price).forEach(::addView)
    }

    fun setData(card: CarouselItem.FeaturedCard) {
        // A card without a banner passes a null url to the loader.
        imageLoader.load(card.banner?.value?.url).into(banner)
        promotionalTitle.setTextOrGoneIfEmpty(card.promotionalTitle)
        primaryTitle.setTextOrGoneIfEmpty(card.primaryTitle)
        secondaryTitle.setTextOrGoneIfEmpty(card.secondaryTitle)
        // The price label and description are joined with a space, so "From $20" and "each" give
        // "From $20 each". When both are null the text is empty and the view is hidden.
        price.setTextOrGoneIfEmpty(listOfNotNull(card.priceLabel, card.priceDescription).joinToString(" "))
    }
}
