package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector

/**
 * The title above one list of the tickets feed, named by the list's type.
 */
class MyTicketsBuzzfeedListVerticalHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
        setTextAppearance(android.R.style.TextAppearance_Material_Title)
        val padding = resources.getDimensionPixelSize(R.dimen.sg_my_tickets_padding)
        setPadding(padding, padding, padding, padding / 2)
    }

    /** A list type this app has no title for shows as the server names it. */
    fun setData(listType: String?) {
        text = when (listType) {
            "upcoming_events" -> context.getString(R.string.sg_my_tickets_upcoming_events)
            "transfers" -> context.getString(R.string.sg_my_tickets_transfers)
            "membership_cards" -> context.getString(R.string.sg_my_tickets_membership_cards)
            else -> listType
        }
    }
}
