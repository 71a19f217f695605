package com.galrotro.android.ui.adapter.recycler.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder that keeps its item view under its own type. */
public class TypedHolder<ViewType : View>(public val view: ViewType) : RecyclerView.ViewHolder(view)

/** A list item view that shows the item it is given. */
public interface AdapterItemView<ItemType> {
    public var data: ItemType
}
