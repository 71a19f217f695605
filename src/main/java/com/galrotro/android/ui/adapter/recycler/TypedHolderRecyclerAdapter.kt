/*
 * Binds each item to a custom View that carries its own data, wrapped in a TypedHolder. The
 * subclass supplies the view in onCreateView. Each bind runs onBeforeBindViewHolder, puts the item
 * on the view, attaches one shared click listener and then runs onAfterBindViewHolder. A click
 * finds the item and its position from the view's data at click time, so the item listener can be
 * set or replaced without rebinding.
 */
package com.galrotro.android.ui.adapter.recycler

import android.view.View
import android.view.ViewGroup

import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder

public abstract class TypedHolderRecyclerAdapter<ItemType, ViewType> :
    BaseRecyclerAdapter<ItemType, TypedHolder<ViewType>>
    where ViewType : View, ViewType : AdapterItemView<ItemType>
{

    public interface AdapterItemClickListener<ItemType, ViewType>
        where ViewType : View, ViewType : AdapterItemView<out ItemType> {
        public fun onClick(view: ViewType, item: ItemType, position: Int)
    }

    public constructor(): super()

    public constructor(items: List<ItemType>) :
            super(items)

    public abstract fun onCreateView(viewGroup: ViewGroup, itemType: Int): ViewType

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): TypedHolder<ViewType> {
        return TypedHolder(onCreateView(viewGroup, itemType))
    }

    override fun onBindViewHolder(viewHolder: TypedHolder<ViewType>, item: ItemType) {
        // When the before-hook returns false, this bind skips the data assignment, the click
        // listener and the after-hook.
        if (onBeforeBindViewHolder(viewHolder, item)) {
            val view = viewHolder.view

            view.data = item

            if (enableGlobalOnClickListener()) {
                view.setOnClickListener(viewClickListener)
            }

            onAfterBindViewHolder(viewHolder, item)
        }
    }

    protected open fun enableGlobalOnClickListener(): Boolean {
        return true
    }

    protected open fun onBeforeBindViewHolder(
        viewHolder: TypedHolder<ViewType>,
        item: ItemType
    ): Boolean {
        return true
    }

    protected open fun onAfterBindViewHolder(viewHolder: TypedHolder<ViewType>, item: ItemType) {
    }

    private var itemClickListener: AdapterItemClickListener<ItemType, ViewType>? = null

    public fun setItemClickListener(itemClickListener: AdapterItemClickListener<ItemType, ViewType>?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * One instance serves every view. It does nothing while no item listener is set.
     */
    private val viewClickListener = View.OnClickListener { itemView ->
        val listener = itemClickListener ?: return@OnClickListener

        // We know the View will be of the ViewType generic because we assign the onClickListener to the view directly
        // from the TypedHolder, which uses the generic type.
        @Suppress("UNCHECKED_CAST")
        val typedItemView = itemView as ViewType

        val data = typedItemView.data
        // The position is looked up when the click happens, not captured at bind. A result of -1
        // means the data is no longer among the items, and the click is dropped.
        val index = indexOf(data)

        if (index != -1) {
            listener.onClick(typedItemView, data, index)
        }
    }
}
