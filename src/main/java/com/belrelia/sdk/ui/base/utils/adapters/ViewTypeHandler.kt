package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup

/**
 * One view type of a list: the items it takes, the holder it makes for them and, when above 0,
 * how many of its holders the recycled pool keeps.
 */
class ViewTypeHandler<in T>(
    val viewType: (T) -> Boolean,
    val factory: (ViewGroup) -> SimpleViewHolder<*>,
    val poolSize: Int = 0
)
