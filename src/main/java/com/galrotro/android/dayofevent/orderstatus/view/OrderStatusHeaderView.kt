/*
 * Shows an OrderStatus as a header: a status icon and text tinted with the status color, title and
 * message lines, a divider and an optional nested list of items. Assigning a property changes
 * nothing on screen; onChanged reads all of them and updates the views in one pass. A click on the
 * whole view goes to headerListener and a click on the details target goes to detailsListener,
 * each with the current data. Items become Epoxy models through GenericContentEpoxyTransformer and
 * go to a NoDuplicateSimpleEpoxyController whose adapter backs the nested recycler.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.dayofevent.orderstatus.databinding.SgOrderStatusHeaderBinding
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent

class OrderStatusHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // The layout is inflated into this view when it is built, so the child views exist before init
    // wires them up.
    private val binding = SgOrderStatusHeaderBinding.inflate(layoutInflater(), this)
    private val epoxyController = NoDuplicateSimpleEpoxyController()

    // data
    lateinit var data: OrderStatus
    var showTitleAsMessage: Boolean = false
    var showDetails: Boolean = true
    // When true, the divider becomes INVISIBLE rather than GONE, so it keeps its space in the
    // layout.
    var hideBottomKeyline = false
    var headerListener: HeaderListener? = null
    var detailsListener: DetailsListener? = null
    lateinit var itemsToShow: List<GenericContent.Item>
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    init {
        // The click reads data when the click happens, so a click before data is assigned throws.
        binding.viewClickTarget.setOnClickListener {
            detailsListener?.onClickDetails(data)
        }

        binding.recyclerImportantItems.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerImportantItems.adapter = epoxyController.adapter
        // The nested list does not scroll on its own and moves with whatever scrolls around it.
        binding.recyclerImportantItems.isNestedScrollingEnabled = false

        setTransitionGroupCompat(true)
        setOnClickListener {
            headerListener?.onClickHeader(data)
        }
    }

    fun onChanged() {
        // If status or its color is null, the brand primary color is used instead.
        @ColorRes val colorRes: Int = data.status?.color ?: R.color.sg_brand_primary
        val color = context.getColorCompat(colorRes)

        // SRC_IN keeps the icon's shape and alpha but swaps its color for the status color.
        binding.imageStatus.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        binding.textStatus.setTextColor(color)
        binding.textStatus.setTextOrGoneIfEmpty(data.status?.text)

        // In message mode the title text goes into the message views, data.message is ignored, and
        // the title views and details image are hidden.
        if (showTitleAsMessage) {
            binding.textTitlePrimary.visibility = View.GONE
            binding.textTitleSecondary.visibility = View.GONE
            binding.imageDetails.visibility = View.GONE
            binding.textMessagePrimary.setTextOrGoneIfEmpty(data.title?.primary)
            binding.textMessageSecondary.setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)
        } else {
            // With showDetails true, the title views are set to GONE and the details image is
            // shown; with false it is the reverse. setTextOrGoneIfEmpty runs on the title views
            // after these lines.
            binding.textTitlePrimary.visibility = if (showDetails) View.GONE else View.VISIBLE
            binding.textTitleSecondary.visibility = if (showDetails) View.GONE else View.VISIBLE
            binding.imageDetails.visibility = if (showDetails) View.VISIBLE else View.GONE
            binding.textMessagePrimary.setTextOrGoneIfEmpty(data.message?.primary)
            binding.textMessageSecondary.setTextOrGoneIfEmpty(data.message?.secondaryWithPrefix)
            binding.textTitlePrimary.setTextOrGoneIfEmpty(data.title?.primary)
            binding.textTitleSecondary.setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)
        }

        binding.viewDividerOpen.visibility = if (hideBottomKeyline) View.INVISIBLE else View.VISIBLE

        // With no items the recycler is hidden and setModels is skipped, so the controller keeps
        // its earlier models while they are out of sight.
        if (itemsToShow.isEmpty()) {
            binding.recyclerImportantItems.visibility = View.GONE
        } else {
            binding.recyclerImportantItems.visibility = View.VISIBLE
            epoxyController.setModels(
                GenericContentEpoxyTransformer.convert(
                    GenericContentContext.OrderStatusHeader(),
                    itemsToShow,
                    itemsListener
                )
            )
        }
    }

    // Gets the current data when the header's root view is clicked.
    interface HeaderListener {
        fun onClickHeader(data: OrderStatus)
    }

    // Gets the current data when viewClickTarget is clicked.
    interface DetailsListener {
        fun onClickDetails(data: OrderStatus)
    }
}
