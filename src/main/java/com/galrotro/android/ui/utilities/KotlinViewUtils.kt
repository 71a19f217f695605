/*
 * Extension helpers for Android views and contexts: converting dp and sp to pixels, looking up
 * theme colors, showing or hiding a TextView based on its text, running callbacks once layout or
 * window attachment has happened, animating constraint changes, choosing status bar icon color by
 * contrast, and loading images when the URL may be blank. Most functions stand alone, but some
 * chain together. The Int and Double dp conversions go through the Float one. onTextEllipsized
 * builds on onEllipsesCalculated, which defers to calculateEllipses. The color-based
 * syncStatusBarIconColor computes a flag and passes it to the Boolean overload.
 */
package com.galrotro.android.ui.utilities

import com.galrotro.android.ui.view.getThemeAttributeValue
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.widget.ImageView
import android.view.ViewGroup
import androidx.core.view.ViewGroupCompat
import com.galrotro.android.image.core.SgImageLoader
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R
import kotlin.math.abs

/**
 * Converts through Float and then truncates toward zero, so 3 dp at density 1.5 gives 4.5 and
 * returns 4, not 5.
 */
fun Int.dpToPx(context: Context): Int {
    return toFloat().dpToPx(context).toInt()
}

fun Float.dpToPx(context: Context): Float {
    return ViewUtils.dpToPx(context, this)
}

fun Double.dpToPx(context: Context): Float {
    return toFloat().dpToPx(context)
}

@Deprecated(message = "Use the version in galrotro-domain-view-extensions module")
fun Float.spToPx(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics
    )
}

fun Context.getColorCompat(
    @ColorRes colorRes: Int
) = ContextCompat.getColor(this, colorRes)

fun Context.getThemeColorCompat(@AttrRes attrRes: Int): Int {
    return MaterialColors.getColor(this, attrRes, "$attrRes not found in theme")
}

fun View.getThemeColorCompat(@AttrRes attrRes: Int): Int {
    return context.getThemeColorCompat(attrRes)
}

fun TypedArray.getDrawableCompat(index: Int, context: Context): Drawable? {
    // -1 is the sentinel for an unset attribute, so a missing entry yields null instead of a
    // lookup failure.
    val resId = getResourceId(index, -1)
    return if (resId == -1) {
        null
    } else {
        AppCompatResources.getDrawable(context, resId)
    }
}

fun TextView.getMeasuredTextHeight(text: String): Int {
    val rect = Rect()
    // Measures the tight bounds of the glyphs in this paint, not the line height, so "ag" reports
    // a larger height than "ac".
    this.paint.getTextBounds(text, 0, text.length, rect)
    return rect.height()
}

var TextView.textOrGoneIfEmpty: CharSequence?
    get() = text
    set(value) {
        text = value
        // Null and "" both hide the view, but a string of spaces is not empty and stays visible.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

/** The call form of [textOrGoneIfEmpty] that the views use. */
@JvmName("setTextOrGoneIfEmptyCall")
fun TextView.setTextOrGoneIfEmpty(text: CharSequence?) {
    textOrGoneIfEmpty = text
}

fun TextView.onTextEllipsized(callback: TextView.() -> Unit) {
    onEllipsesCalculated { isEllipsized ->
        if (isEllipsized) {
            callback()
        }
    }
}

/**
 * Calls callback exactly once, either now or after the next layout pass.
 */
fun TextView.onEllipsesCalculated(callback: TextView.(isEllipsized: Boolean) -> Unit) {
    /*
     * Ellipses can only be counted once the text has been laid out, so if no layout has been
     * performed yet (or one is pending), wait for it before calculating them.
     */
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself before calculating, so later layout changes do not
                // fire the callback again.
                view.removeOnLayoutChangeListener(this)
                calculateEllipses(callback)
            }
        })
    } else {
        calculateEllipses(callback)
    }
}

fun TextView.calculateEllipses(callback: TextView.(isEllipsized: Boolean) -> Unit) {
    val textLayout = layout
    if (textLayout != null) {
        val lineCount = textLayout.lineCount
        // Only the last line is checked, so text cut at maxLines = 2 shows its ellipsis on line
        // index 1 and reports true; a null layout or zero lines reports false.
        if (lineCount > 0 && textLayout.getEllipsisCount(lineCount - 1) > 0) {
            callback(true)
        } else {
            callback(false)
        }
    } else {
        callback(false)
    }
}

/**
 * Scales the height and width of the view based on [viewDimensions] if we're on a tablet
 */
fun View.scaleForTablet(
    viewDimensions: ViewDimensions,
    constraint: Constraint? = null
) {
    // On non-tablet resources nothing changes and the constraint argument is ignored.
    if (resources.getBoolean(R.bool.sg_is_tablet)) {
        layoutParams.width = when (constraint) {
            // A size of 0 is the match-constraint size for ConstraintLayout children, so the view
            // stretches to its constraints.
            Constraint.MATCH_WIDTH_CONSTRAINT -> 0
            Constraint.KEEP_WIDTH -> width
            else -> viewDimensions.width
        }
        layoutParams.height = when (constraint) {
            Constraint.MATCH_HEIGHT_CONSTRAINT -> 0
            Constraint.KEEP_HEIGHT -> height
            else -> viewDimensions.height
        }
        // Reassigning the same params goes through the setter, which requests a new layout so the
        // changed sizes take effect.
        layoutParams = layoutParams
    }
}

fun ConstraintLayout.animate(
    transition: Transition? = null,
    modifierFunction: (ConstraintSet) -> Unit
) {
    // Starts from a copy of the layout's current constraints, so modifierFunction only needs to
    // state what differs.
    val changeBoundsConstraintSet = ConstraintSet().apply {
        clone(this@animate)
        modifierFunction(this)
    }
    // This must run before applyTo so the transition records the current bounds as its start
    // state; a null transition uses the default one.
    TransitionManager.beginDelayedTransition(this, transition)
    changeBoundsConstraintSet.applyTo(this)
}

fun ConstraintLayout.animate(
    modifierFunction: (ConstraintSet) -> Unit
) {
    return animate(
        transition = null, modifierFunction = modifierFunction
    )
}

fun View.syncStatusBarIconColor(activity: Activity, backgroundColor: Int) {
    val scrimedColor = ContextCompat.getColor(context, R.color.sg_black_alpha_16)

    // Contrast is judged against the background as it appears under the scrim, not against the raw
    // background color.
    val compositeColors = ColorUtils.compositeColors(scrimedColor, backgroundColor)
    val whiteContrast = ColorUtils.calculateContrast(Color.WHITE, compositeColors)
    val blackContrast = ColorUtils.calculateContrast(
        ContextCompat.getColor(
            context, R.color.sg_deprecated_statusbar_dark_icon_color
        ), compositeColors
    )
    // When white contrasts less than the dark icon color, as on a light background, the light
    // status bar flag is set so the icons turn dark.
    val showLightStatusBar = whiteContrast < blackContrast

    syncStatusBarIconColor(
        activity, showLightStatusBar
    )
}

fun syncStatusBarIconColor(activity: Activity, showLightStatusBar: Boolean) {

    activity.window.decorView.apply {
        systemUiVisibility = if (showLightStatusBar) {
            // Only this bit is set or cleared, and every other system UI flag is kept.
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

/**
 * Walks up the ancestor chain and returns the nearest parent that is of type T and passes matcher;
 * with the default matcher, the first parent of type T is returned, and null if none matches.
 */
inline fun <reified T> View.findParent(matcher: (parent: ViewParent) -> Boolean = { true }): T? {
    var currentParent: ViewParent? = parent
    while (currentParent != null) {
        if (currentParent is T && matcher(currentParent)) {
            return currentParent
        }
        currentParent = currentParent.parent
    }
    return null
}

var View.transitionNameCompat: String?
    get() {
        return ViewCompat.getTransitionName(this)
    }
    set(value) {
        ViewCompat.setTransitionName(this, value)
    }

var View.elevationCompat: Float
    get() {
        return ViewCompat.getElevation(this)
    }
    set(value) {
        ViewCompat.setElevation(this, value)
    }

var View.translationZCompat: Float
    get() {
        return ViewCompat.getTranslationZ(this)
    }
    set(value) {
        ViewCompat.setTranslationZ(this, value)
    }

val View.globalVisibleRect: Rect
    get() {
        return Rect().apply {
            getGlobalVisibleRect(this)
        }
    }

/**
 * Absolute value of the height of the on-screen visible rectangle; a fully hidden view gives an
 * empty rect.
 */
val View.globalVisibleHeight: Int
    get() {
        return abs(globalVisibleRect.height())
    }

val View.isAttachedToWindowCompat: Boolean
    get() = ViewCompat.isAttachedToWindow(this)

fun <T : View?> View.findViewLazy(@IdRes resId: Int): Lazy<T> {
    return lazy { findViewById<View>(resId) as T }
}

fun <T : View?> Fragment.findViewLazy(@IdRes resId: Int): Lazy<T> {
    // view!! throws if the lazy value is first read before onCreateView or after the view is
    // destroyed; the result is cached, so it keeps pointing at the first view found.
    return lazy { view!!.findViewById<View>(resId) as T }
}

fun <T : View> T.doOnAttach(
    action: T.() -> Unit
) {
    // If the view is already attached, the action runs synchronously and no listener is added.
    if (isAttachedToWindowCompat) {
        action(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                action()
                // The listener is removed after the first attach or detach, so the action runs at
                // most once.
                removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
            }
        })
    }
}

fun View.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun View.applyThemeOverlayAttribute(@AttrRes overlayRes: Int) {
    ContextThemeWrapper(
        context,
        getThemeAttributeValue(overlayRes)
    )
}

fun View.setAccessibilityReaderText(accessibilityText: String) {
    // Replaces any existing delegate on the view; super fills the node first, then only its text
    // is overridden.
    this.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = accessibilityText
        }
    }
}

fun ViewGroup.setTransitionGroupCompat(isTransitionGroup: Boolean) {
    ViewGroupCompat.setTransitionGroup(this, isTransitionGroup)
}

/**
 * Loads url into this view; a null or blank url clears the view and counts as an error, as there
 * is nothing to load.
 */
fun ImageView.loadBlankSafe(
    imageLoader: SgImageLoader,
    url: String?,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
): SgImageLoader.Disposable {
    // A blank string such as "  " is treated the same as null.
    if (url.isNullOrBlank()) {
        imageLoader.dispose(this)
        setImageDrawable(null)
        onError()
        // No request was started, so the returned Disposable has nothing to cancel.
        return object : SgImageLoader.Disposable {
            override fun dispose() = Unit
        }
    }
    return imageLoader.load(url).listener(onSuccess, onError).into(this)
}
