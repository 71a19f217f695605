package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector

/**
 * Tickets the user uploaded that are still being read, in the tickets feed.
 */
class MyTicketsBuzzfeedIngestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
    }
}
