package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup

/**
 * A list of one view type.
 */
open class SimpleRecyclerViewAdapter<T>(
    data: List<T>,
    idProvider: (T.(T) -> Any?)? = null,
    viewHolder: (ViewGroup) -> SimpleViewHolder<T>
) : MultiTypeRecyclerViewAdapter<T>(data, idProvider, ViewTypeHandler({ true }, viewHolder))
