package com.galrotro.android.ui.adapter.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.LayoutRes

/**
 * A list adapter (for list popups and spinners) over a list of items. Subclasses either build each
 * row in [getView], or give the row layout [layoutRes] (or a row view in [createView]) and fill it
 * in [bind].
 */
abstract class FastListAdapter<T>(
    items: List<T>,
    @LayoutRes private val layoutRes: Int = 0,
) : BaseAdapter() {

    constructor(@LayoutRes layoutRes: Int) : this(emptyList(), layoutRes)

    private val items = items.toMutableList()

    val itemCount: Int
        get() = items.size

    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: createView(parent)
        bind(BaseViewHolder(view), position)
        return view
    }

    open fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    open fun bind(holder: BaseViewHolder, position: Int) = Unit

    class BaseViewHolder(val itemView: View)
}
