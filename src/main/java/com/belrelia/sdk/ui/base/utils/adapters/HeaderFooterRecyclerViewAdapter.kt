/*
 * Wraps the multi-type adapter by shifting data positions past an optional header at position 0,
 * with an optional footer at the last position. Example: with both factories and 3 items,
 * itemCount is 5, position 0 is the header, 1 to 3 map to data[0] to data[2], and 4 is the footer.
 * Header and footer get their own view types and ids and are bound with Unit.
 */
package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup

/**
 * A list with an optional header row above its items and an optional footer row below them. The
 * header and footer holders are bound with Unit.
 */
open class HeaderFooterRecyclerViewAdapter<T>(
    data: List<T?>,
    typeSelector: (T.(T) -> Any?)?,
    typeHandlers: Array<out ViewTypeHandler<T>>,
    private val headerFactory: ((ViewGroup) -> SimpleViewHolder<*>)? = null,
    private val footerFactory: ((ViewGroup) -> SimpleViewHolder<*>)? = null
) : MultiTypeRecyclerViewAdapter<T>(data, typeSelector, *typeHandlers) {

    /**
     * Builds a single handler that accepts every item, so all data rows share one view type.
     */
    constructor(
        items: List<T>,
        itemIdentifier: (T.(T) -> Any?)?,
        headerViewFactory: ((ViewGroup) -> SimpleViewHolder<*>)?,
        footerViewFactory: ((ViewGroup) -> SimpleViewHolder<*>)?,
        itemViewFactory: (ViewGroup) -> SimpleViewHolder<*>
    ) : this(items, itemIdentifier, arrayOf(ViewTypeHandler({ _: T -> true }, itemViewFactory)), headerViewFactory, footerViewFactory)

    /**
     * Either 0 or 1, and it is the offset subtracted from every data position.
     */
    private val headers get() = if (headerFactory != null) 1 else 0

    private fun isHeader(position: Int) = position < headers

    /**
     * itemCount already counts the header, so the footer is always the last row.
     */
    private fun isFooter(position: Int) = footerFactory != null && position == itemCount - 1

    override fun getItemCount() = data.size + headers + (if (footerFactory != null) 1 else 0)

    override fun getItemId(position: Int) = when {
        // Item ids come from an Int hash code or an Int position, so they never reach
        // Long.MIN_VALUE or Long.MAX_VALUE, and these two ids stay distinct from every item id.
        isHeader(position) -> Long.MIN_VALUE
        isFooter(position) -> Long.MAX_VALUE
        else -> idOf(data[position - headers], position)
    }

    override fun getItemViewType(position: Int) = when {
        isHeader(position) -> HEADER
        isFooter(position) -> FOOTER
        else -> typeOf(data[position - headers])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // getItemViewType returns HEADER only when headerFactory is set, and FOOTER only when
        // footerFactory is set.
        HEADER -> headerFactory!!(parent)
        FOOTER -> footerFactory!!(parent)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SimpleViewHolder<*>, position: Int, payloads: List<Any>) = when {
        // Header and footer holders get Unit, not an item, and their itemData becomes Unit.
        isHeader(position) || isFooter(position) -> (holder as SimpleViewHolder<Any?>).bindHolder(Unit, payloads)
        else -> (holder as SimpleViewHolder<T?>).bindHolder(data[position - headers], payloads)
    }

    private companion object {
        /**
         * Negative, so they never equal a handler index, which is always 0 or more.
         */
        const val HEADER = -1
        const val FOOTER = -2
    }
}
