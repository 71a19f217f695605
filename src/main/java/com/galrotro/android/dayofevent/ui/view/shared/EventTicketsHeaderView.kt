/*
 * Builds the ticket header card: callers set data (required), and optionally helpfulLinkAction and
 * listener, then call setData. setData gives the card a shared-element transition name from
 * data.eventId and loads the background child, which reports onHeaderLoaded through the listener.
 * It shows the help button only when an action exists and pushes the button below the status bar.
 * init removes the card's elevation and padding, injects resourcesHelper outside edit mode, and
 * makes the view focusable.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsHeaderViewBinding
import com.galrotro.android.dayofevent.ui.getViewInjector
import javax.inject.Inject
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.elevationCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.transitionNameCompat

class EventTicketsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent true, so its children become children of this
     * card.
     */
    val binding: SgeTicketsEventTicketsHeaderViewBinding = SgeTicketsEventTicketsHeaderViewBinding.inflate(layoutInflater(), this, true)

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * setData reads this, so it must be assigned first or an UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var data: EventTicketContent
    var helpfulLinkAction: EventTicketsResponse.Action? = null

    init {
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        // Elevation, compat padding and corner-overlap padding are all turned off so the header
        // has no card shadow or inset.
        cardElevation = 0f
        maxCardElevation = 0f
        elevationCompat = 0f
        preventCornerOverlap = false
        useCompatPadding = false

        setTransitionGroupCompat(false)

        clipToPadding = false
        clipChildren = false

        isFocusable = true
        isFocusableInTouchMode = true
    }

    var listener: Listener? = null

    fun setData() {
        // This name must match the one built from the same eventId on the other side of the
        // transition, or the header will not animate between the screens.
        transitionNameCompat = MyTicketsToEventTicketsTransition.header(data.eventId)

        binding.largeCardBackgroundView.setData(data) {
            // The listener is read when the background finishes loading, not when setData runs.
            listener?.onHeaderLoaded()
        }

        binding.helpButton.isVisible = helpfulLinkAction != null
        binding.helpButton.setOnClickListener {
            listener?.onClickHelpHeaderTab(helpfulLinkAction)
        }
        // The cast requires the button's parent to supply MarginLayoutParams. Assigning the params
        // back applies the new margin. For example, a status bar of 63 px plus 8 px of spacing
        // gives a top margin of 71 px.
        binding.helpButton.layoutParams = binding.helpButton.layoutParams.also {
            (it as ViewGroup.MarginLayoutParams).topMargin = resourcesHelper.statusBarHeight + resources.getDimensionPixelSize(R.dimen.sg_small_spacing)
        }

        binding.largeCardTextView.setData(data)
    }

    interface Listener {
        fun onHeaderLoaded()
        fun onClickHelpHeaderTab(action: EventTicketsResponse.Action?)
    }
}
