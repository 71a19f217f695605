/*
 * Wraps an OrderStatusHeaderView in a rounded, elevated card and passes the card's settings
 * through to it. Callers assign the public properties, then call onChanged, which copies each one
 * onto the inner header and makes it render. The lateinit properties data, itemsToShow and
 * itemsListener must all be set before onChanged runs, or reading them throws. The card has no
 * hideBottomKeyline property, so the inner header keeps that flag at its default of false.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent

class OrderStatusHeaderCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    // Built in code with default attributes and added in init as the card's only child.
    private val headerView = OrderStatusHeaderView(context)

    // data
    lateinit var data: OrderStatus
    var showTitleAsMessage: Boolean = false
    var showDetails: Boolean = true
    var headerListener: OrderStatusHeaderView.HeaderListener? = null
    var detailsListener: OrderStatusHeaderView.DetailsListener? = null
    lateinit var itemsToShow: List<GenericContent.Item>
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    init {
        radius = dpToPx(CARD_CORNERS_DP, context)
        setTransitionGroupCompat(true)
        // With this false, CardView does not pad the content away from the rounded corners.
        preventCornerOverlap = false
        // Adds padding inside the card so the shadow has room.
        useCompatPadding = true
        elevation = dpToPx(CARD_ELEVATION, context)

        // Matches the card's width, and the height wraps so the card grows with the header's
        // content.
        addView(
            headerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        )
    }

    // Only stores values on the inner header until headerView.onChanged runs, so that call must
    // stay last.
    fun onChanged() {
        headerView.data = data
        headerView.itemsToShow = itemsToShow
        headerView.showDetails = showDetails
        headerView.showTitleAsMessage = showTitleAsMessage
        headerView.headerListener = headerListener
        headerView.detailsListener = detailsListener
        headerView.itemsListener = itemsListener
        headerView.onChanged()
    }

    companion object {
        /**
         * Both values are in dp and pass through dpToPx in init.
         */
        private const val CARD_CORNERS_DP = 8f
        private const val CARD_ELEVATION = 4f
    }
}
