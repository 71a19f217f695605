/*
 * The position of a handler in typeHandlers is the view type. typeOf picks the first handler that
 * accepts the item, and onCreateViewHolder indexes back into the same array with that number. Ids
 * come from the hash of the typeSelector result, or from the position when the item or the result
 * is null. The holder is bound with the item at its position.
 */
package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each item with the first handler that takes it. With a [typeSelector], item ids are
 * stable and derived from what it returns.
 */
open class MultiTypeRecyclerViewAdapter<T>(
    @set:JvmName("replaceData") var data: List<T?>,
    private val typeSelector: (T.(T) -> Any?)?,
    private vararg val typeHandlers: ViewTypeHandler<T>
) : RecyclerView.Adapter<SimpleViewHolder<*>>() {

    init {
        // Stable ids are switched on only when a selector exists to derive them.
        setHasStableIds(typeSelector != null)
    }

    fun setData(items: List<T?>) {
        data = items
        // Any change rebinds every row; no finer change events are sent.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    @Suppress("UNCHECKED_CAST")
    fun getItemAt(position: Int): T = data[position] as T

    @Suppress("UNCHECKED_CAST")
    protected fun idOf(item: T?, position: Int): Long =
        item?.let { typeSelector?.invoke(it, it)?.hashCode()?.toLong() } ?: position.toLong()

    override fun getItemId(position: Int) = idOf(data[position], position)

    @Suppress("UNCHECKED_CAST")
    protected fun typeOf(item: T?): Int {
        // Null entries are passed on to the predicates as null.
        val type = typeHandlers.indexOfFirst { it.viewType(item as T) }
        // An item that no handler accepts throws IllegalStateException.
        check(type >= 0) { "No view type for $item" }
        return type
    }

    override fun getItemViewType(position: Int) = typeOf(data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = typeHandlers[viewType].factory(parent)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Pool sizes are keyed by handler index, which matches the view type numbers.
        typeHandlers.forEachIndexed { type, handler ->
            if (handler.poolSize > 0) recyclerView.recycledViewPool.setMaxRecycledViews(type, handler.poolSize)
        }
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<*>, position: Int) =
        onBindViewHolder(holder, position, emptyList())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SimpleViewHolder<*>, position: Int, payloads: List<Any>) =
        (holder as SimpleViewHolder<T?>).bindHolder(data[position], payloads)
}
