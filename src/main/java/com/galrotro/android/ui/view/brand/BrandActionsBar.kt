/*
 * Builds a slanted header bar with up to four icon buttons: a navigation slot and three action
 * slots, each an image over a background view. The constructor's init block gives every image a
 * ripple background and equal padding once. setUpActions then fills all four slots in one call: it
 * stores wrapped drawables, shows or hides each slot, and wires clicks and content descriptions.
 * setTint recolours the drawables stored by the latest setUpActions call, so it should follow that
 * call. wobble animates only the first action icon.
 */
package com.galrotro.android.ui.view.brand

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgViewBrandActionsBarBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.Wobbleable
import com.galrotro.domain.view.extensions.tintCompat
import com.galrotro.domain.view.extensions.wrapAndSetTintMode
import rx.functions.Action0

class BrandActionsBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    Wobbleable {

    /**
     * The binding is inflated with this bar as parent, so the icon images and their background
     * views are children of this layout.
     */
    private val binding = SgViewBrandActionsBarBinding.inflate(layoutInflater(), this)

    /**
     * These hold the wrapped drawables that are actually shown, so that setTint can recolour them
     * later; each is replaced on every setUpActions call.
     */
    private var drawableNavigation: Drawable? = null
    private var drawableOne: Drawable? = null
    private var drawableTwo: Drawable? = null
    private var drawableThree: Drawable? = null

    init {
        // Each image gets its own ripple drawable built from the same attribute and mask, so that
        // pressing one icon does not show a ripple on the others.
        binding.imageNavigation.background =
            DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                context,
                R.attr.sgColorRippleHighlight,
                R.drawable.sg_slant_header_icon_mask
            )

        binding.imageActionOne.background =
            DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                context,
                R.attr.sgColorRippleHighlight,
                R.drawable.sg_slant_header_icon_mask
            )
        binding.imageActionTwo.background =
            DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                context,
                R.attr.sgColorRippleHighlight,
                R.drawable.sg_slant_header_icon_mask
            )
        binding.imageActionThree.background =
            DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                context,
                R.attr.sgColorRippleHighlight,
                R.drawable.sg_slant_header_icon_mask
            )

        // One computed value from dpToPx(12, context) is used as the padding on all four sides of
        // all four images.
        dpToPx(12, context).run {
            binding.imageNavigation.setPadding(this, this, this, this)
            binding.imageActionOne.setPadding(this, this, this, this)
            binding.imageActionTwo.setPadding(this, this, this, this)
            binding.imageActionThree.setPadding(this, this, this, this)
        }
    }

    /**
     * Every parameter defaults to null, so a call with no arguments hides all four slots and
     * clears their click actions and content descriptions. Because each call overwrites all four
     * slots, callers must pass every slot they want to keep.
     */
    fun setUpActions(
        drawableNavigation: Drawable? = null,
        drawableOne: Drawable? = null,
        drawableTwo: Drawable? = null,
        drawableThree: Drawable? = null,
        onClickNavigation: Action0? = null,
        onClickOne: Action0? = null,
        onClickTwo: Action0? = null,
        onClickThree: Action0? = null,
        contentDescriptionNavigation: String? = null,
        contentDescriptionOne: String? = null,
        contentDescriptionTwo: String? = null,
        contentDescriptionThree: String? = null
    ) {
        this.drawableNavigation = drawableNavigation.wrapAndSetTintMode()
        this.drawableOne = drawableOne.wrapAndSetTintMode()
        this.drawableTwo = drawableTwo.wrapAndSetTintMode()
        this.drawableThree = drawableThree.wrapAndSetTintMode()

        binding.imageNavigation.setImageDrawable(this.drawableNavigation)
        binding.imageActionOne.setImageDrawable(this.drawableOne)
        binding.imageActionTwo.setImageDrawable(this.drawableTwo)
        binding.imageActionThree.setImageDrawable(this.drawableThree)

        // Visibility follows the arguments as passed in, not the wrapped fields, and the
        // background view of each slot is toggled together with its image.
        binding.imageNavigation.isVisible = drawableNavigation != null
        binding.imageActionOne.isVisible = drawableOne != null
        binding.imageActionTwo.isVisible = drawableTwo != null
        binding.imageActionThree.isVisible = drawableThree != null

        binding.viewIconBackgroundNavigation.isVisible = drawableNavigation != null
        binding.viewIconBackgroundOne.isVisible = drawableOne != null
        binding.viewIconBackgroundTwo.isVisible = drawableTwo != null
        binding.viewIconBackgroundThree.isVisible = drawableThree != null

        // A listener is set even when the action is null; clicking such an icon then does nothing.
        binding.imageNavigation.setOnClickListener { onClickNavigation?.call() }
        binding.imageActionOne.setOnClickListener { onClickOne?.call() }
        binding.imageActionTwo.setOnClickListener { onClickTwo?.call() }
        binding.imageActionThree.setOnClickListener { onClickThree?.call() }

        binding.imageNavigation.contentDescription = contentDescriptionNavigation
        binding.imageActionOne.contentDescription = contentDescriptionOne
        binding.imageActionTwo.contentDescription = contentDescriptionTwo
        binding.imageActionThree.contentDescription = contentDescriptionThree
    }

    /**
     * Only drawables stored by setUpActions are tinted. A later setUpActions call stores new
     * wrapped drawables, so the tint has to be applied again after it.
     */
    fun setTint(color: Int) {
        drawableNavigation?.tintCompat(color)
        drawableOne?.tintCompat(color)
        drawableTwo?.tintCompat(color)
        drawableThree?.tintCompat(color)
    }

    /**
     * Only the background views change alpha; the icon images keep their own alpha.
     */
    fun setIconAlpha(alpha: Float) {
        binding.viewIconBackgroundNavigation.alpha = alpha
        binding.viewIconBackgroundOne.alpha = alpha
        binding.viewIconBackgroundTwo.alpha = alpha
        binding.viewIconBackgroundThree.alpha = alpha
    }

    /**
     * scaleXBy and scaleYBy are relative to the current scale. Starting from 1.0, the icon grows
     * to 1.1 over 100 ms with deceleration, then the end action shrinks it by 0.1 back to 1.0 over
     * 300 ms with a bounce.
     */
    override fun wobble() {
        binding.imageActionOne.animate()
            .scaleXBy(0.1f)
            .scaleYBy(0.1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(100)
            .withEndAction {
                binding.imageActionOne.animate()
                    .scaleXBy(-0.1f)
                    .scaleYBy(-0.1f)
                    .setInterpolator(BounceInterpolator())
                    .setDuration(300)
                    .start()
            }
            .start()
    }
}
