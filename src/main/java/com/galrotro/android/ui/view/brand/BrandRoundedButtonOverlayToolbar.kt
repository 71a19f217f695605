/*
 * Shows a toolbar with a navigation button, one action button and title and subtitle text, and
 * sends button clicks to a Listener. The init block adds ripples, wires the clicks and reads the
 * starting action icon from the actionIconOne style attribute. The setUp overloads install the
 * listener and text and keep the current action icon unless a new one is given. The alpha setters
 * and the animated show methods fade the text and the buttons separately. wobble pulses the action
 * button.
 */
package com.galrotro.android.ui.view.brand

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.MultipleAnimator
import com.galrotro.android.ui.databinding.SgBrandToolbarRoundedButtonsBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.Wobbleable

class BrandRoundedButtonOverlayToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Wobbleable {

    private val binding = SgBrandToolbarRoundedButtonsBinding.inflate(layoutInflater(), this)
    /**
     * Stays null until setUp or a direct assignment, and clicks made before that are ignored.
     */
    var listener: Listener? = null

    /**
     * These expose the action image and the navigation layout directly, so callers can change
     * those views without going through this class.
     */
    val imageAction: ImageView = binding.imageAction

    val brandToolbarRoundedButtonsNavigationLayout: ConstraintLayout = binding.navigationLayout

    init {
        binding.viewNavigation.foreground =
            DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                context,
                R.attr.sgColorRippleHighlight,
                R.drawable.sg_eight_dp_radius_mask
            )
        // Clicks are set on the container views, not on the images, and are forwarded to the
        // listener through the onClick methods below.
        binding.viewNavigation.setOnClickListener(::onClickNavigation)
        binding.viewAction.foreground =
            DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                context,
                R.attr.sgColorRippleHighlight,
                R.drawable.sg_eight_dp_radius_mask
            )
        binding.viewAction.setOnClickListener(::onClickAction)
        // With clipping off, children may draw outside their bounds, so the action button can grow
        // past them while it wobbles.
        clipChildren = false

        // The attributes are read with defStyleAttr and a defStyleRes of -1. The TypedArray is
        // recycled right after the drawable is read, and a missing attribute hides the action
        // button through setActionIcon.
        val drawableAction = context.obtainStyledAttributes(
            attrs,
            R.styleable.SgBrandRoundedButtonOverlayToolbar,
            defStyleAttr,
            -1
        )
            .run {
                getDrawableCompat(
                    R.styleable.SgBrandRoundedButtonOverlayToolbar_actionIconOne,
                    context
                ).also { recycle() }
            }
        setActionIcon(drawableAction)
    }

    fun onClickNavigation(view: View) {
        listener?.onClickNavigation()
    }

    fun onClickAction(view: View) {
        listener?.onClickAction()
    }

    /**
     * The default drawableAction is whatever the action image already shows, so setUp keeps the
     * current icon unless a drawable is passed. Passing null explicitly hides the action button.
     */
    fun setUp(
        title: String? = null,
        subtitle: String? = null,
        drawableAction: Drawable? = imageAction.drawable,
        listener: Listener
    ) {
        this.listener = listener

        setTitleAndSubtitle(title, subtitle)
        setActionIcon(drawableAction)
    }

    fun setTitleAndSubtitle(title: String?, subtitle: String?) {
        binding.textTitle.setTextOrGoneIfEmpty(title)
        binding.textSubtitle.setTextOrGoneIfEmpty(subtitle)
    }

    /**
     * INVISIBLE rather than GONE keeps the action button's space in the layout, so the title does
     * not shift when the icon is removed.
     */
    private fun setActionIcon(drawable: Drawable?) {
        if (drawable == null) {
            binding.viewAction.visibility = View.INVISIBLE
            binding.imageAction.visibility = View.INVISIBLE
        } else {
            binding.viewAction.visibility = View.VISIBLE
            binding.imageAction.visibility = View.VISIBLE
            binding.imageAction.setImageDrawable(drawable)
        }
    }

    fun setTitleAndSubtitleAlpha(alpha: Float) {
        binding.textTitle.alpha = alpha
        binding.textSubtitle.alpha = alpha
    }

    fun setShowTitleAndSubtitle(visible: Boolean) {
        // Only alpha is animated and visibility is left unchanged, so faded views still take up
        // their space.
        MultipleAnimator.animate(binding.textTitle, binding.textSubtitle)
            .alpha(if (visible) 1f else 0f)
            .startAll()
    }

    fun setNavigationAndActionAlpha(alpha: Float) {
        binding.viewNavigation.alpha = alpha
        binding.viewAction.alpha = alpha
        binding.imageNavigation.alpha = alpha
        binding.imageAction.alpha = alpha
    }

    /**
     * At alpha 0 these views stay VISIBLE, so the navigation and action containers can still
     * receive clicks.
     */
    fun setShowNavigationAndAction(visible: Boolean) {
        MultipleAnimator.animate(
            binding.viewNavigation,
            binding.viewAction,
            binding.imageNavigation,
            binding.imageAction
        )
            .alpha(if (visible) 1f else 0f)
            .startAll()
    }

    override fun wobble() {
        // The container and its image scale together, from 1.0 to 1.1 over 100 ms with
        // deceleration and back by -0.1 over 300 ms with a bounce. scaleXBy is relative to the
        // current scale.
        MultipleAnimator.animate(binding.viewAction, binding.imageAction)
            .scaleXBy(0.1f)
            .scaleYBy(0.1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(100)
            .withEndAction {
                MultipleAnimator.animate(binding.viewAction, binding.imageAction)
                    .scaleXBy(-0.1f)
                    .scaleYBy(-0.1f)
                    .setInterpolator(BounceInterpolator())
                    .setDuration(300)
                    .startAll()
            }
            .startAll()
    }

    /**
     * These overloads pass the current action drawable explicitly, which has the same effect as
     * the default in the full setUp.
     */
    fun setUp(listener: Listener) {
        setUp(listener = listener, drawableAction = binding.imageAction.drawable)
    }

    fun setUp(title: String?, listener: Listener) {
        setUp(title = title, listener = listener, drawableAction = binding.imageAction.drawable)
    }

    fun setUp(title: String?, subtitle: String?, listener: Listener) {
        setUp(
            title = title,
            subtitle = subtitle,
            listener = listener,
            drawableAction = binding.imageAction.drawable
        )
    }

    /**
     * onClickAction has an empty default body, so an implementation only has to handle navigation
     * clicks.
     */
    interface Listener {
        fun onClickNavigation()

        fun onClickAction() {
        }
    }
}
