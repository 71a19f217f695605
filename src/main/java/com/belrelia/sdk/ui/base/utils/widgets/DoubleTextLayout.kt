/*
 * A LinearLayout that holds a primary and a secondary text view, each built inside its own theme
 * wrapper and configured once from the layout's attributes in the three-argument constructor, to
 * which the other constructors delegate. The two views are added in that order, so the secondary
 * one always follows the primary along the layout's orientation and alone carries the gap between
 * them. After construction, callers change the texts through primaryText and secondaryText, whose
 * setters hide a view whose text is null or blank. Enabled state is copied down to both views by
 * hand, while pressed and other states reach them through duplicate-parent-state.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.ext.getColorStateListCompat
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone

/**
 * Shows a primary and a secondary text along the layout's orientation; a blank text is hidden.
 * Each text view is styled by its own style attribute (axsUIPrimaryTextStyle, axsUISecondaryTextStyle).
 */

class DoubleTextLayout : LinearLayout {

    /**
     * Assigned in the constructor before any other member can reach it; the private setter keeps
     * outside code from swapping the view.
     */
    lateinit var primaryTextView: AppCompatTextView
        private set

    var primaryText: CharSequence?
        get() = primaryTextView.text
        set(value) {
            primaryTextView.text = value
            // Hides on null, empty or whitespace-only text, so a label such as " " takes no space
            // in the layout.
            primaryTextView.makeVisibleOrGone(!value.isNullOrBlank())
        }

    lateinit var secondaryTextView: AppCompatTextView
        private set

    var secondaryText: CharSequence?
        get() = secondaryTextView.text
        set(value) {
            secondaryTextView.text = value
            secondaryTextView.makeVisibleOrGone(!value.isNullOrBlank())
        }

    // Callers also set both texts in the Java setter form.
    @JvmName("primaryTextOf") fun setPrimaryText(value: CharSequence?) { primaryText = value }
    /**
     * The JVM name differs from setSecondaryText so that this function does not clash with the
     * property's generated setter.
     */
    @JvmName("secondaryTextOf") fun setSecondaryText(value: CharSequence?) { secondaryText = value }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

        // Resolves against defStyleAttr with no default style resource, and must stay open until
        // the recycle call at the end of this constructor.
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.DoubleTextLayout, defStyleAttr, 0)

        val primaryAppearanceId =
            ta.getResourceId(R.styleable.DoubleTextLayout_axsUIPrimaryTextStyle, 0)

        // The style resource is applied as the wrapper's theme, so the text view picks up its look
        // at creation without a separate setTextAppearance call.
        val primaryWrapper = ContextThemeWrapper(context, primaryAppearanceId)
        primaryTextView = AppCompatTextView(primaryWrapper)
        primaryTextView.text = ta.getString(R.styleable.DoubleTextLayout_axsUIPrimaryText)

        ta.getColorStateListCompat(context, R.styleable.DoubleTextLayout_axsUIPrimaryTextColor)
            ?.also { primaryTextView.setTextColor(it) }

        // The -1 default combined with the positive check means a missing or zero size keeps the
        // size from the style; a value such as 48 px is set in pixel units so it is not scaled a
        // second time.
        ta.getDimensionPixelSize(R.styleable.DoubleTextLayout_axsUIPrimaryTextSize, -1)
            .takeIf { it > 0 }
            ?.let { primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }


        val secondaryAppearanceId =
            ta.getResourceId(R.styleable.DoubleTextLayout_axsUISecondaryTextStyle, 0)

        val secondaryWrapper = ContextThemeWrapper(context, secondaryAppearanceId)
        secondaryTextView = AppCompatTextView(secondaryWrapper)
        secondaryTextView.text = ta.getString(R.styleable.DoubleTextLayout_axsUISecondaryText)

        ta.getColorStateListCompat(context, R.styleable.DoubleTextLayout_axsUISecondaryTextColor)
            ?.also { secondaryTextView.setTextColor(it) }

        ta.getDimensionPixelSize(R.styleable.DoubleTextLayout_axsUISecondaryTextSize, -1)
            .takeIf { it > 0 }
            ?.let { secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }


        // Applied to both views only when the attribute is present, so each view otherwise keeps
        // the gravity from its own style.
        val gravity = ta.getInteger(R.styleable.DoubleTextLayout_android_gravity, Gravity.NO_GRAVITY)
        if (gravity != Gravity.NO_GRAVITY) {
            primaryTextView.gravity = gravity
            secondaryTextView.gravity = gravity
        }

        // Lets the pressed, selected and focused states of this layout drive the children's color
        // state lists.
        primaryTextView.isDuplicateParentStateEnabled = true
        secondaryTextView.isDuplicateParentStateEnabled = true

        addView(primaryTextView)
        addView(secondaryTextView)

        // An absent text attribute leaves an empty text, which counts as blank here and hides the
        // view from the start.
        if (primaryTextView.text.isBlank())
            primaryTextView.makeGone()

        if (secondaryTextView.text.isBlank())
            secondaryTextView.makeGone()

        val margin = ta.getDimensionPixelSize(R.styleable.DoubleTextLayout_axsUITextMargin, 0)
        // The layout params exist only after addView has generated them, so this cast must come
        // after the views are added.
        val sLp = secondaryTextView.layoutParams as ViewGroup.MarginLayoutParams

        // Orientation is read once here, so a later orientation change keeps the margin on the old
        // side; for example, margin 8 px in a vertical layout becomes an 8 px top margin on the
        // secondary view.
        if (orientation == LinearLayout.VERTICAL)
            sLp.topMargin = margin
        else
            sLp.leftMargin = margin

        ta.recycle()
    }

    /**
     * Children do not take their enabled state from the parent, so it is pushed to both views so
     * they can show disabled colors.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        primaryTextView.isEnabled = enabled
        secondaryTextView.isEnabled = enabled
    }
}
