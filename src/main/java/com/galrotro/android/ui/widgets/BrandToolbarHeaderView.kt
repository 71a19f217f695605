/*
 * A collapsing toolbar header that shows a navigation icon, two action icons, a title, a subtitle
 * and a divider, tints them, and links app bar elevation to scrolling content. The init block
 * injects dependencies, reads optional action icons and descriptions from XML, and makes private,
 * mutated copies of every drawable before tinting them. setData then applies header, text and icon
 * colors and the text, and queues pre-draw listeners that force text auto-sizing once the views
 * have real sizes. Clicks go to the optional Listener, and the two bind methods drive elevation
 * from a RecyclerView or from another AppBarLayout's offset.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.PorterDuff.Mode.SRC_IN
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgBrandToolbarHeaderBinding
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.android.ui.utilities.KotlinRecyclerViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.elevationCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.syncStatusBarIconColor
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.domain.view.extensions.forceAutoSizeCalculation

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlin.math.abs

class BrandToolbarHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by component.inject in init, and only outside edit mode, so it stays uninitialized
     * in the layout preview.
     */
    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * Read at click time and in setData, so a listener set after construction still gets events;
     * when it is null, those events are dropped.
     */
    var listener: Listener? = null
    /**
     * These are defaults that the XML attributes may replace in init; the !! throws if a resource
     * cannot be loaded.
     */
    private var drawableNavigation = AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!
    private var drawableActionOne = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    /**
     * Action two starts with the same resource as action one until sgActionIconTwo replaces it.
     */
    private var drawableActionTwo = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    /**
     * Shown in the first action slot while setActionState(true) is in effect.
     */
    private var drawableActionAlternate = AppCompatResources.getDrawable(context, R.drawable.sg_ic_close_white_24dp)!!
    /**
     * This is the maximum elevation, 4dp converted to pixels, and is the upper end of the lerp in
     * both bind methods.
     */
    private val endElevation: Float = 4f.dpToPx(context)

    /**
     * Inflating with this as the parent attaches the header's children directly to this layout.
     */
    private val binding: SgBrandToolbarHeaderBinding = SgBrandToolbarHeaderBinding.inflate(layoutInflater(), this)
    /**
     * Has no initializer, so it must be assigned in init before first use; setData overwrites it.
     */
    private var iconTint: Int
    /**
     * Holds the action one description after the XML attributes are applied, so
     * setActionState(false) can restore it.
     */
    private var actionOneContentDescription: CharSequence? = null

    init {
        if (!isInEditMode) {
            // The cast throws ClassCastException if the named component is not a
            // BrandToolbarHeaderViewInjector.
            val component = GalroTroDaggerUtils.getViewComponent(context, BrandToolbarHeaderViewInjector.COMPONENT_NAME) as BrandToolbarHeaderViewInjector
            component.inject(this)
        }

        // remove default status bar scrim
        statusBarScrim = null

        // Lets children draw outside this layout's bounds.
        clipChildren = false

        // do not display title
        isTitleEnabled = false

        // Without attrs, both action icons keep their layout-defined visibility and the default
        // drawables.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SgBrandToolbarHeaderView)
            val actionOne = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconOne, context)
            val actionOneDescription = typedArray.getString(R.styleable.SgBrandToolbarHeaderView_sgActionIconOneContentDescription)
            val actionAlternate = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconAlternate, context)
            val actionTwo = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconTwo, context)
            val actionTwoDescription = typedArray.getString(R.styleable.SgBrandToolbarHeaderView_sgActionIconTwoContentDescription)
            // Every value is read before the TypedArray is recycled, because it must not be used
            // after recycling.
            typedArray.recycle()

            // An action icon is visible only when its XML attribute supplied a drawable.
            binding.imageAction.isVisible = actionOne != null
            binding.imageActionTwo.isVisible = actionTwo != null

            if (actionOne != null) {
                drawableActionOne = actionOne
                // The description is overridden only when both the icon and its description
                // attribute are present.
                if (actionOneDescription != null) binding.imageAction.contentDescription = actionOneDescription
            }
            if (actionAlternate != null) drawableActionAlternate = actionAlternate
            if (actionTwo != null) {
                drawableActionTwo = actionTwo
                if (actionTwoDescription != null) binding.imageActionTwo.contentDescription = actionTwoDescription
            }
        }

        // Mutating gives each drawable its own state, so the color filters below do not tint other
        // users of the same resource.
        drawableNavigation = wrapAndMutate(drawableNavigation)
        drawableActionOne = wrapAndMutate(drawableActionOne)
        drawableActionAlternate = wrapAndMutate(drawableActionAlternate)
        drawableActionTwo = wrapAndMutate(drawableActionTwo)

        binding.imageNavigation.setImageDrawable(drawableNavigation)
        binding.imageAction.setImageDrawable(drawableActionOne)
        // Captured after the attributes and drawables are set, so it is the XML description, or
        // the layout's own when none was given.
        actionOneContentDescription = binding.imageAction.contentDescription
        binding.imageActionTwo.setImageDrawable(drawableActionTwo)

        iconTint = getThemeColorCompat(R.attr.sgColorTextPrimaryAlt)
        // The tint is applied to the ImageViews and also directly to each drawable, including the
        // alternate one, which no view shows yet.
        binding.imageNavigation.setColorFilter(iconTint, SRC_IN)
        binding.imageAction.setColorFilter(iconTint, SRC_IN)
        binding.imageActionTwo.setColorFilter(iconTint, SRC_IN)

        drawableNavigation.setColorFilter(iconTint, SRC_IN)
        drawableActionOne.setColorFilter(iconTint, SRC_IN)
        drawableActionAlternate.setColorFilter(iconTint, SRC_IN)
        drawableActionTwo.setColorFilter(iconTint, SRC_IN)

        // Debounced clicks are forwarded to whichever listener is set at the moment of the click.
        binding.imageNavigation.setDebounceOnClickListener { listener?.onClickNavigation() }
        binding.imageAction.setDebounceOnClickListener { listener?.onClickActionOne() }
        binding.imageActionTwo.setDebounceOnClickListener { listener?.onClickActionTwo() }
    }

    private fun wrapAndMutate(drawable: Drawable): Drawable {
        // The source is mutated before wrapping, then the wrapper is mutated as well.
        return DrawableCompat.wrap(drawable.mutate()).mutate()
    }

    fun setShowNavigation(showNavigation: Boolean) {
        binding.imageNavigation.isVisible = showNavigation
    }

    /**
     * true shows the alternate icon with the sg_close description, and false restores action one
     * and its saved description.
     */
    fun setActionState(showing: Boolean) {
        when {
            showing -> {
                binding.imageAction.setImageDrawable(drawableActionAlternate)
                binding.imageAction.contentDescription = resources.getString(R.string.sg_close)
            }
            !showing -> {
                binding.imageAction.setImageDrawable(drawableActionOne)
                binding.imageAction.contentDescription = actionOneContentDescription
            }
        }
    }

    fun setActionTwoVisibility(showing: Boolean) {
        binding.imageActionTwo.isVisible = showing
    }

    private fun setShowAction(showAction: Boolean) {
        // Only alpha is animated, with a hardware layer for the animation; the view's visibility
        // is left unchanged.
        ViewCompat.animate(binding.imageAction).alpha(if (showAction) 1f else 0f).withLayer().start()
    }

    private fun setShowActionTwo(showAction: Boolean) {
        ViewCompat.animate(binding.imageActionTwo).alpha(if (showAction) 1f else 0f).withLayer().start()
    }

    @JvmOverloads
    fun setData(
        title: String?,
        subtitle: String? = null,
        @ColorInt headerColor: Int? = null,
        @ColorInt iconColor: Int? = null,
        @ColorInt textColor: Int? = null,
        showDivider: Boolean = true,
        showAction: Boolean = false,
        showActionTwo: Boolean = false,
        @AttrRes titleTextColorDefaultRes: Int = R.attr.sgColorTextPrimary,
        @AttrRes subtitleTextColorDefaultRes: Int = R.attr.sgColorTextSecondary
    ) {
        setShowAction(showAction)
        setShowActionTwo(showActionTwo)

        // A null headerColor falls back to the theme's sgColorBackgroundPrimary; that resolved
        // color goes to the status bar icons and the listener.
        val headerColor2 = headerColor ?: getThemeColorCompat(R.attr.sgColorBackgroundPrimary)
        setBackgroundColor(headerColor2)
        // The !! throws if the context cannot be unwrapped to an Activity.
        syncStatusBarIconColor(context.unwrapAsActivity()!!, headerColor2)
        listener?.setAccentColor(headerColor2)

        // An explicit textColor wins; otherwise the default attribute applies with no headerColor,
        // and the Alt attribute with a custom one. For example, setData("A", headerColor = red)
        // colors the title with sgColorTextPrimaryAlt.
        val titleTextColor = textColor ?: binding.textTitle.getThemeColorCompat(
            if (headerColor == null) titleTextColorDefaultRes else R.attr.sgColorTextPrimaryAlt
        )

        val subtitleTextColor = textColor ?: binding.textSubtitle.getThemeColorCompat(
            if (headerColor == null) subtitleTextColorDefaultRes else R.attr.sgColorTextPrimaryAlt
        )

        binding.textTitle.setTextColor(titleTextColor)
        binding.textSubtitle.setTextColor(subtitleTextColor)

        // The same rule applies to icons: iconColor, else sgColorIconPrimary with the theme
        // header, else sgColorIconPrimaryAlt with a custom header.
        iconTint = if (iconColor != null) {
            iconColor
        } else {
            if (headerColor == null) getThemeColorCompat(R.attr.sgColorIconPrimary) else getThemeColorCompat(R.attr.sgColorIconPrimaryAlt)
        }
        binding.imageNavigation.setColorFilter(iconTint, SRC_IN)
        binding.imageAction.setColorFilter(iconTint, SRC_IN)
        binding.imageActionTwo.setColorFilter(iconTint, SRC_IN)

        // A null or empty title or subtitle hides its TextView, and the pre-draw listeners then
        // remove themselves at once.
        binding.textTitle.setTextOrGoneIfEmpty(title)
        binding.textSubtitle.setTextOrGoneIfEmpty(subtitle)

        // Auto-size the TextView text after layout
        binding.textTitle.viewTreeObserver.addOnPreDrawListener(titlePreDrawListener)
        binding.textSubtitle.viewTreeObserver.addOnPreDrawListener(subtitlePreDrawListener)

        binding.viewDivider.isVisible = showDivider

        // Requesting layout lets the new text and visibility be measured before the queued
        // pre-draw listeners run.
        requestLayout()
    }

    fun bindAppBarWithRecyclerView(
        appBarLayout: AppBarLayout,
        recyclerView: RecyclerView,
        lifecycleOwner: LifecycleOwner
    ) {
        // Weak references keep the scroll callback and the lifecycle observer from holding the
        // views alive.
        val appBarWeakRef = WeakReference(appBarLayout)
        val recyclerViewLeakRef = WeakReference(recyclerView)
        // Raise the app bar elevation as the list scrolls
        val scrollListener = KotlinRecyclerViewUtils.attachPercentageScrolledListener(recyclerView) { percentScrolled, _ ->
            appBarWeakRef.get()?.elevationCompat = lerp(percentScrolled, 0f, endElevation)
        }
        // The Lifecycle is captured so that the observer can remove itself from the same instance.
        val currentLifecycle = lifecycleOwner.lifecycle
        currentLifecycle.addObserver(object : DefaultLifecycleObserver {
            // On destroy, the scroll listener is detached if the RecyclerView still exists, and
            // then the observer is unregistered.
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerViewLeakRef.get()?.removeOnScrollListener(scrollListener)
                currentLifecycle.removeObserver(this)
            }
        })
    }

    fun bindAppBarWithCollapsingAppBar(headerAppBarLayout: AppBarLayout, collapsingAppBar: AppBarLayout) {
        // The elevation follows how far the collapsing bar has scrolled through its range.
        collapsingAppBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
            // With totalScrollRange 200 and verticalOffset -50, the fraction is 0.25; a zero range
            // gives 0, and the result is kept between 0 and 1.
            val offset = abs(if (totalScrollRange == 0f) 0f else abs(verticalOffset) / totalScrollRange).coerceIn(0f, 1f)
            headerAppBarLayout.elevationCompat = lerp(offset, 0f, endElevation)
        }
    }

    /**
     * Auto-size text views after layout is completed
     */

    private val titlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        // If the title is hidden or empty, the listener is dropped. Once the title is laid out
        // with a positive size, auto-size runs once and the listener is removed. Otherwise it
        // stays to retry on the next frame. Returning true never cancels the draw.
        override fun onPreDraw(): Boolean {
            if (!binding.textTitle.isVisible || binding.textTitle.text.isEmpty()) {
                binding.textTitle.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
            if (ViewCompat.isLaidOut(binding.textTitle) &&
                binding.textTitle.measuredWidth > 0 &&
                binding.textTitle.measuredHeight > 0) {
                (binding.textTitle as? AppCompatTextView)?.forceAutoSizeCalculation()
                binding.textTitle.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }

    /**
     * This mirrors titlePreDrawListener for the subtitle, following the same remove, retry and
     * single auto-size rules.
     */
    private val subtitlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (!binding.textSubtitle.isVisible || binding.textSubtitle.text.isEmpty()) {
                binding.textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
            if (ViewCompat.isLaidOut(binding.textSubtitle) &&
                binding.textSubtitle.measuredWidth > 0 &&
                binding.textSubtitle.measuredHeight > 0) {
                (binding.textSubtitle as? AppCompatTextView)?.forceAutoSizeCalculation()
                binding.textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }

    /**
     * setAccentColor receives the resolved header color on every setData call, and the click
     * methods receive debounced taps.
     */
    interface Listener {
        fun setAccentColor(@ColorInt color: Int)
        fun onClickNavigation()
        fun onClickActionOne()
        fun onClickActionTwo()
    }
}
