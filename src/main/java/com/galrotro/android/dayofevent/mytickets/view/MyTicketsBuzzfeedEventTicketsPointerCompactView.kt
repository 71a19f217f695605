/*
 * One horizontal row: a square image, then a vertical column with the title above an info line.
 * Injection fills the image loader outside the layout editor. setData fills the title, the info
 * line and the image from the pointer's event data.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import javax.inject.Inject

/**
 * An event of the tickets feed in one row: its small image, title, date and venue.
 */
class MyTicketsBuzzfeedEventTicketsPointerCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Center crop fills the square and trims whatever overflows.
     */
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = TextView(context).apply { setTextAppearance(android.R.style.TextAppearance_Material_Subhead) }
    private val info = TextView(context)

    init {
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
        val padding = resources.getDimensionPixelSize(R.dimen.sg_my_tickets_padding)
        // Width and height both use this size, which keeps the image square.
        val imageSize = resources.getDimensionPixelSize(R.dimen.sg_my_tickets_compact_image)
        setPadding(padding, padding, padding, padding)
        // The end margin reuses the padding as the gap between the image and the text.
        addView(image, LayoutParams(imageSize, imageSize).apply { marginEnd = padding })
        // The outer layout keeps LinearLayout's default horizontal orientation, so only this inner
        // column stacks vertically.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(info)
        })
    }

    fun setData(pointer: MyTicketsBuzzfeedContentEventTicketsPointer) {
        val data = pointer.data
        title.text = data.displayInfo?.title.prettyPrimarySecondary()
        // Example: a date and a venue name join as date · name. If one is missing, the other shows
        // alone, and if both are missing, an empty string goes to setTextOrGoneIfEmpty.
        info.setTextOrGoneIfEmpty(listOfNotNull(data.schedule?.getFormattedLocalDatetime(context), data.venue?.name).joinToString(" · "))
        // Prefers the compact image and falls back to the performer image.
        imageLoader.load(data.displayInfo?.images?.compactImage ?: data.displayInfo?.images?.performerImage).into(image)
    }
}
