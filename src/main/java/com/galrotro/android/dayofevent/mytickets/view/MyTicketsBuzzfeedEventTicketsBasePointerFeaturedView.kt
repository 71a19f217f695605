/*
 * An abstract vertical layout that stacks a card background view above a text view, both full
 * width. setData hands the pointer's data to both.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView
import javax.inject.Inject

/**
 * An event of the tickets feed shown large: the event's card art above its title, date and venue.
 */
abstract class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set from outside through its MembersInjector.
     */
    @Inject
    lateinit var crashReporter: CrashReporter

    private val background = EventTicketsLargeCardBackgroundView(context)
    private val text = EventTicketsLargeCardTextView(context)

    init {
        orientation = VERTICAL
        // Added first, so the background sits above the text in the vertical order.
        addView(background, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(pointer: MyTicketsBuzzfeedContentEventTicketsPointer) {
        // Both children read the same event data, so they stay in step each time setData is
        // called.
        background.setData(pointer.data)
        text.setData(pointer.data)
    }
}
