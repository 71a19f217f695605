package com.galrotro.android.ui.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import rx.functions.Action0

/**
 * Where a paged list stands: nothing more to show, loading, failed, or more to load.
 */
data class ListMetadata(
    val state: State = State.NONE,
    val listErrorMetadata: ListErrorMetadata? = null,
) {
    enum class State { NONE, LOADING, ERROR, LOAD_MORE }
}

/**
 * How a failed list shows its error: an icon, a message and up to two buttons with their actions.
 */
data class ListErrorMetadata(
    @DrawableRes val errorIconResource: Int? = null,
    @ColorInt val colorFilterColor: Int? = null,
    val errorMessage: String? = null,
    val errorButtonTextOne: String? = null,
    val errorButtonTextTwo: String? = null,
    val errorActionOne: Action0? = null,
    val errorActionTwo: Action0? = null,
)
