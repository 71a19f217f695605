/*
 * Adapts a list of items to a spinner, with one view holder type for the closed spinner's view and
 * another for the drop-down rows. Each holder is stored as a tag on its item view under its own
 * id, so a recycled view is reused only by the kind of row it was built for. Replacing the items
 * or changing enabled calls notifyDataSetChanged, so the spinner redraws.
 */
package com.galrotro.android.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A spinner adapter whose selected item and drop-down rows are built by view holders, one kind
 * each, over a list of items.
 */
abstract class MaterialSpinnerAdapter<DataType, NormalHolder : RecyclerView.ViewHolder, DropDownHolder : RecyclerView.ViewHolder> : BaseAdapter() {

    protected val data: MutableList<DataType> = mutableListOf()

    /** Whether the spinner can be opened; the selected item shows its arrow only then. */
    var enabled: Boolean = true
        set(value) {
            field = value
            // Redraws so that bound views can show the new enabled value.
            notifyDataSetChanged()
        }

    abstract fun onCreateNormalViewHolder(parent: ViewGroup): NormalHolder

    abstract fun onCreateDropDownViewHolder(parent: ViewGroup): DropDownHolder

    abstract fun onBindNormalViewHolder(viewHolder: NormalHolder, position: Int)

    abstract fun onBindDropDownViewHolder(viewHolder: DropDownHolder, position: Int)

    open fun indexOf(item: DataType): Int = data.indexOf(item)

    /** Replaces the items. */
    fun setData(items: List<DataType>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): DataType = data[position]

    /**
     * Ids are positions, so they shift when items are replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A convertView that carries a normal holder under NORMAL_TAG is rebound; otherwise a new
        // holder is created and stored on its view for later reuse.
        val holder = (convertView?.getTag(NORMAL_TAG) as? NormalHolder) ?: onCreateNormalViewHolder(parent).also { it.itemView.setTag(NORMAL_TAG, it) }
        onBindNormalViewHolder(holder, position)
        return holder.itemView
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Same reuse as getView but under DROP_DOWN_TAG, so drop-down rows and the selected view
        // never share holders.
        val holder = (convertView?.getTag(DROP_DOWN_TAG) as? DropDownHolder) ?: onCreateDropDownViewHolder(parent).also { it.itemView.setTag(DROP_DOWN_TAG, it) }
        onBindDropDownViewHolder(holder, position)
        return holder.itemView
    }

    private companion object {
        val NORMAL_TAG = com.galrotro.android.ui.R.id.sg_spinner_normal_holder
        val DROP_DOWN_TAG = com.galrotro.android.ui.R.id.sg_spinner_drop_down_holder
    }
}
