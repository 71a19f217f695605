/*
 * A text view styled as a subhead with even padding. setData shows the text of the card's action,
 * or a string resource when there is none. Its two injected fields are set through the view
 * component.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * A membership card of the tickets feed, named by its action.
 */
class MyTicketsBuzzfeedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        // Injection runs only outside the layout editor, so in the editor the lateinit fields stay
        // unset.
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
        setTextAppearance(android.R.style.TextAppearance_Material_Subhead)
        val padding = resources.getDimensionPixelSize(R.dimen.sg_my_tickets_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun setData(card: MyTicketsCard) {
        // A null action and an action with null text both fall back to the string resource.
        text = card.data.action?.text ?: context.getString(R.string.sg_my_tickets_membership_card)
    }
}
