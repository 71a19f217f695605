/*
 * A rounded card that shows a vertical list of ready-built Epoxy models. The recycler gets its
 * layout manager and adapter in init, so the card can take models at once. Callers assign data,
 * then onChanged hands the whole list to the controller. The models are built elsewhere, so this
 * card handles only layout and corner shape.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.orderstatus.databinding.SgOrderStatusMultipleParentBinding
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class OrderStatusMultipleParentView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    private val epoxyController = NoDuplicateSimpleEpoxyController()
    // Property initializers run in order before init, so both the controller and the binding exist
    // when init uses them.
    private val binding = SgOrderStatusMultipleParentBinding.inflate(layoutInflater(), this)

    // data
    lateinit var data: List<EpoxyModel<*>>

    init {
        binding.recyclerOrderStatuses.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerOrderStatuses.adapter = epoxyController.adapter
        binding.recyclerOrderStatuses.isNestedScrollingEnabled = false

        // Same 8dp corner radius as the header card's CARD_CORNERS_DP.
        radius = dpToPx(8f, context)
        setTransitionGroupCompat(true)
    }

    // data is lateinit and must be assigned first. Each call replaces the full model list.
    fun onChanged() {
        epoxyController.setModels(data)
    }
}
