package com.galrotro.android.ui.view

import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.Px
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.math.absoluteValue

fun View.getThemeAttributeValue(
    @AttrRes resource: Int
): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(resource, typedValue, true)

    // This is 0 when the attribute resolves to a plain value rather than a resource reference.
    return typedValue.resourceId
}

fun View.applyStandardBackground() {
    setBackgroundFromThemeAttribute(android.R.attr.background)
}

fun View.applySelectableBackground() {
    setBackgroundFromThemeAttribute(android.R.attr.selectableItemBackground)
}

fun View.applySelectableBackgroundBorderless() {
    setBackgroundFromThemeAttribute(android.R.attr.selectableItemBackgroundBorderless)
}

fun View.setBackgroundFromThemeAttribute(
    @AttrRes attr: Int
) {
    // A resource id of 0 clears the background.
    setBackgroundResource(
        getThemeAttributeValue(attr)
    )
}

/**
 * This function separates the declaration of attributes from where they are used,
 * making this process of declaring and retrieving attributes less error-prone in terms
 * of accidentally swapping properties to modify.
 *
 * When declaring attributes, do the following:
 * 1) Sort attributes as close syntactically to custom view as possible
 * 2) The control flow of this method is top down, so forward declare which custom attributes will be used
 *
 */
inline fun View.getStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: (typedArray: TypedArray, attr: Int, index: Int) -> Unit
) {
    // obtainStyledAttributes expects attribute ids in ascending order. The index passed to block
    // is the position in this sorted array, not in attrs.
    val sortedAttributes = attrs.sortedArray()

    val typedArray = context.obtainStyledAttributes(
        set,
        sortedAttributes,
        defStyleAttr,
        defStyleRes
    )

    sortedAttributes.forEachIndexed { index, attr ->
        block(typedArray, attr, index)
    }

    // Maintain best practices by recycling the typedArray
    typedArray.recycle()
}

fun View.setOverscrollMode(stretchOverscrollMode: Int, glowOverscrollMode: Int) {
    // Stretch overscroll exists from API 31 (S). Older versions use the glow effect.
    overScrollMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        stretchOverscrollMode
    } else {
        glowOverscrollMode
    }
}

fun View.getIdName(): String {
    // Throws Resources.NotFoundException when the view has no id or the id is not a resource.
    return resources.getResourceName(id)
}

/**
 * The parameter shadows the property, so the new top is applied while the other sides keep their
 * current values.
 */
fun View.setPaddingTop(@Px paddingTop: Int) {
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom,
    )
}

fun View.setPaddingBottom(@Px paddingBottom: Int) {
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom,
    )
}

fun View.updatePadding(
    @Px left: Int? = null,
    @Px top: Int? = null,
    @Px right: Int? = null,
    @Px bottom: Int? = null,
) {
    // A null argument keeps that side's current padding.
    setPadding(
        /* left = */ left ?: paddingLeft,
        /* top = */ top ?: paddingTop,
        /* right = */ right ?: paddingRight,
        /* bottom = */ bottom ?: paddingBottom,
    )
}


/**
 * Ensures that this view meets a minimum touch target size of 48dp by installing a
 * [TouchDelegate] on its parent that expands the hit rect where it is too small.
 */
fun View.adjustMinTouchTargetIfNotSatisfied() {
    val controlView = this
    val parentView = parent as? View

    // Posted so the hit rect is read after layout. A view with no View parent gets no delegate.
    parentView?.post {
        val minTouchTargetSize = 48.dpToPx(context)

        val minHitArea = Rect()
        controlView.getHitRect(minHitArea)

        // Check the top / bottom
        val verticalDistance = (minHitArea.bottom - minHitArea.top).absoluteValue

        // A size of zero means the view is not laid out yet, so it is left alone. At density 2,
        // 48dp is 96px, and a 30px tall view grows by (96 - 30) / 2 = 33px on each side to reach
        // 96px. An odd shortfall loses one pixel to integer division.
        if (verticalDistance != 0 && verticalDistance < minTouchTargetSize) {
            val requiredAdjustment = (minTouchTargetSize - verticalDistance) / 2

            minHitArea.top -= requiredAdjustment
            minHitArea.bottom += requiredAdjustment
        }

        // Check the left / right
        val horizontalDistance = (minHitArea.right - minHitArea.left).absoluteValue

        if (horizontalDistance != 0 && horizontalDistance < minTouchTargetSize) {
            val requiredAdjustment = (minTouchTargetSize - horizontalDistance) / 2

            minHitArea.left -= requiredAdjustment
            minHitArea.right += requiredAdjustment
        }

        // A parent holds a single TouchDelegate, so this replaces any delegate already installed
        // on it.
        parentView.touchDelegate = TouchDelegate(minHitArea, controlView)
    }
}
