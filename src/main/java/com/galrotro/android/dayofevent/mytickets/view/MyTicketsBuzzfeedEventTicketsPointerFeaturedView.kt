/*
 * A featured ticket view for an event that differs from its base view only in being injected when
 * it is built.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector

class MyTicketsBuzzfeedEventTicketsPointerFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
    }
}
