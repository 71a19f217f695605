/*
 * A featured ticket view for events with custom ticket art. It adds nothing to its base view
 * except field injection when it is built.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector

/**
 * The featured event whose tickets have their own layered art (custom tickets).
 */
class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr) {
    init {
        // Injection is skipped when isInEditMode is true, as in the layout editor preview.
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
    }
}
