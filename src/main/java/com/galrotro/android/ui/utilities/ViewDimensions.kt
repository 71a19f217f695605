package com.galrotro.android.ui.utilities

import androidx.annotation.Px

/** A view's size in pixels. */
data class ViewDimensions(@Px val width: Int, @Px val height: Int)

/** How scaleForTablet treats one side of a view instead of applying the scaled size. */
enum class Constraint {
    MATCH_WIDTH_CONSTRAINT,
    KEEP_WIDTH,
    MATCH_HEIGHT_CONSTRAINT,
    KEEP_HEIGHT,
}
