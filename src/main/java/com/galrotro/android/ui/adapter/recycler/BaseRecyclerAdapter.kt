/*
 * Keeps its own copy of the items; setItems replaces them all and refreshes the whole list. The
 * adapter's position-based bind calls the subclass's bind with the item at that position.
 */
package com.galrotro.android.ui.adapter.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler adapter over a list of items; subclasses bind one item to one holder.
 */
public abstract class BaseRecyclerAdapter<ItemType, Holder : RecyclerView.ViewHolder>(items: List<ItemType> = emptyList()) :
    RecyclerView.Adapter<Holder>() {

    /**
     * A copy of the constructor's list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val items = items.toMutableList()

    public fun setItems(newItems: List<ItemType>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    public fun getItem(position: Int): ItemType = items[position]

    public fun indexOf(item: ItemType): Int = items.indexOf(item)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        onBindViewHolder(holder, items[position])
    }

    public abstract fun onBindViewHolder(viewHolder: Holder, item: ItemType)
}
