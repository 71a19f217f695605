package com.belrelia.sdk.ui.template.tickets

import androidx.recyclerview.widget.RecyclerView

// Applies to every item except the last one.
internal object EventsTabDecorator : Function3<Int, RecyclerView, RecyclerView.State, Boolean> {
    /**
     * With an item count of 3, positions 0 and 1 return true.
     */
    override fun invoke(position: Int, parent: RecyclerView, state: RecyclerView.State) = position < state.itemCount - 1
}
