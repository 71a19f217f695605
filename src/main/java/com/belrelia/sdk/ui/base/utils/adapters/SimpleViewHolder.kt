package com.belrelia.sdk.ui.base.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class SimpleViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(@LayoutRes layoutId: Int, parent: ViewGroup) :
        this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    /**
     * A holder whose binding is done by [dataBinder] instead of a subclass.
     */
    constructor(@LayoutRes itemLayout: Int, parent: ViewGroup, dataBinder: (SimpleViewHolder<T>, T) -> Unit) :
        this(itemLayout, parent) {
        this.dataBinder = dataBinder
    }

    private var dataBinder: ((SimpleViewHolder<T>, T) -> Unit)? = null

    val context: Context get() = itemView.context

    /**
     * The item this holder shows now; null until it is first bound.
     */
    var itemData: T? = null
        private set

    open fun bindHolder(data: T, payload: List<Any>) {
        itemData = data
        bind(data, payload)
    }

    open fun bind(item: T, payload: List<Any>) = bind(item)

    open fun bind(item: T) {
        dataBinder?.invoke(this, item)
    }
}
