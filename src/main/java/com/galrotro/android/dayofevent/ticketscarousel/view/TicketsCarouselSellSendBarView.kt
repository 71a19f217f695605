/*
 * Horizontal bar with equal-width sell and send buttons; setData shows, colors and wires both in
 * one call.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.ticketscarousel.R

/**
 * The carousel's bottom bar: a sell and a send button, each shown when the group allows it.
 */
class TicketsCarouselSellSendBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val sellButton = Button(context).apply { setText(R.string.sg_tickets_carousel_sell) }
    val sendButton = Button(context).apply { setText(R.string.sg_tickets_carousel_send) }

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 splits the width evenly. A GONE button takes no share, so the
        // other button fills the bar.
        addView(sellButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setData(
        showSell: Boolean,
        showSend: Boolean,
        sellTextColor: Int,
        sendTextColor: Int,
        sellBackgroundColor: Int,
        sendBackgroundColor: Int,
        onClickSell: () -> Unit,
        onClickSend: () -> Unit,
    ) {
        // The bar itself is GONE when neither action is allowed, e.g. when showSell and showSend
        // are both false.
        isVisible = showSell || showSend
        sellButton.isVisible = showSell
        sellButton.setTextColor(sellTextColor)
        sellButton.setBackgroundColor(sellBackgroundColor)
        // Each call replaces the click listeners, so only the latest callbacks fire.
        sellButton.setOnClickListener { onClickSell() }
        sendButton.isVisible = showSend
        sendButton.setTextColor(sendTextColor)
        sendButton.setBackgroundColor(sendBackgroundColor)
        sendButton.setOnClickListener { onClickSend() }
    }
}
