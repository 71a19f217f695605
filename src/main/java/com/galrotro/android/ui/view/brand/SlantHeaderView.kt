/*
 * Builds a collapsing header from an image, a slanted shape, text labels and an action bar, and
 * animates all of them from one scroll position. A host passes setProgress the current and maximum
 * vertical offsets, and their ratio becomes a progress value. That value shifts the labels
 * sideways toward a fixed title position, fades the subtitle, content and icons, scrubs the
 * superclass reflow animators, and is published on a replaying relay. setData fills the labels,
 * animates header visibility changes and rearms the reflow pre-draw listeners. Children added
 * after construction go into an inner content layout, which becomes visible on the first add.
 */
package com.galrotro.android.ui.view.brand

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateLayoutParams
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.databinding.SgViewSlantHeaderBinding
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.utilities.colorAttrRes
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.ui.views.brand.ToolbarHeaderView
import com.galrotro.android.ui.widgets.ReflowAnimator
import com.galrotro.android.ui.widgets.ReflowTextView
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.view.extensions.bestColor
import io.reactivex.Observable
import rx.functions.Action0
import kotlin.math.abs

/**
 * Complex header view that has an image and overlapping text elements.
 * Its animation is driven by the scroll offsets passed to [setProgress].
 */
public class SlantHeaderView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ToolbarHeader(context, attrs, defStyleAttr), ToolbarHeaderView {

    // Both injected dependencies come from the ViewComponent that GalroTroDaggerUtils resolves for
    // this view's context.
    val resourcesHelper: ResourcesHelper =
        GalroTroDaggerUtils.getViewComponent<ViewComponent>(context).resourcesHelper()

    override val imageLoader: SgImageLoader =
        GalroTroDaggerUtils.getViewComponent<ViewComponent>(context).imageLoader()
    override var currentImage: String? = null
    override var endElevation: Float = 0F
    // Icon tint blends from the start color at progress 0 to the end color at progress 1; see
    // setIconProgress.
    private val iconColorStart: Int by colorAttrRes(this, R.attr.sgColorIconPrimaryAlt)
    private val iconColorEnd: Int by colorAttrRes(this, R.attr.sgColorIconPrimary)

    override var viewContext: Context = context

    private val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator()

    // Set to 10dp in init; the inner content slides down by up to 1.5 times this as it fades.
    private var contentMargin: Float = 0F
    private var desiredTitleX: Float = 0F
    // Horizontal distance the labels travel at full interpolation, so textNameX + deltaEndX equals
    // desiredTitleX; computed once after the first layout.
    private var deltaEndX: Float = 0F

    // Difference between the full and copy name heights, used to move the subtitle down as
    // progress grows.
    private var subtitleDeltaEndY: Float = 0F

    private var currentVerticalOffset: Float = 0F
    private var maxVerticalOffset: Float = 0F

    // Uses the magnitude of the offset, so -150 over 300 gives 0.5; a zero maximum gives 0 instead
    // of dividing by zero.
    override val progress: Float
        get() = if (maxVerticalOffset != 0F) {
            abs(currentVerticalOffset) / maxVerticalOffset
        } else {
            0F
        }

    // BehaviorRelay replays the latest progress to each new subscriber, so late observers get the
    // current state at once.
    private val progressRelay: BehaviorRelay<Float> = BehaviorRelay.create()

    // Property initializers run in declaration order, so any addView calls made while the binding
    // inflates into this view happen before the initialized field is assigned; it still reads
    // false then, so those calls reach the superclass, not layoutContent.
    private val binding = SgViewSlantHeaderBinding.inflate(layoutInflater(), this)
    val layoutActions: BrandActionsBar = binding.layoutActions

    // Returns the same view as layoutActions.
    val wobbleView: BrandActionsBar
        get() = binding.layoutActions

    override val imageHeader: ForegroundImageView
        get() = binding.imageHeader

    override val textName: ReflowTextView
        get() = binding.textName
    override val textNameCopy: TextView
        get() = binding.textNameCopy
    override val textSummary: ReflowTextView
        get() = binding.textSummary
    override val textSummaryCopy: TextView
        get() = binding.textSummaryCopy

    // Children added from here on go into the inner content layout
    private var initialized: Boolean = true

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlantHeaderView)
            // -1 marks the attribute as absent; only a positive value limits lines and adds an end
            // ellipsis.
            val nameMaxLines = typedArray.getInt(R.styleable.SlantHeaderView_nameMaxLines, -1)
            // The ratio string goes straight into ConstraintLayout's dimensionRatio, so it uses
            // the width:height form of DEFAULT_IMAGE_RATIO.
            val imageRatio = typedArray.getString(R.styleable.SlantHeaderView_imageRatio) ?: DEFAULT_IMAGE_RATIO
            typedArray.recycle()

            if (nameMaxLines > 0) {
                binding.textName.setMaxLines(nameMaxLines)
                binding.textName.setEllipsize(TextUtils.TruncateAt.END)
            }

            // Setup the image ratio for the header image.
            binding.imageHeader.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = imageRatio }
            requestLayout()
        }

        setStatusBarScrim(null)
        setClipChildren(false)
        setTitleEnabled(false)
        // Pixel sizes are resolved once here; desiredTitleX is where the name's left edge should
        // end up when fully collapsed.
        contentMargin = dpToPx(10F, context)
        desiredTitleX = dpToPx(72F, context)

        endElevation = dpToPx(4F, context)

        // Positions and measured heights are only valid after layout, so the travel distances are
        // taken then. Example: a copy x of 48 px and desiredTitleX of 216 px give deltaEndX = 168.
        ViewUtils.runWhenLaidOut(this) {
            textNameX = binding.textNameCopy.getX()
            deltaEndX = -textNameX + desiredTitleX
            subtitleDeltaEndY = (binding.textName.measuredHeight - binding.textNameCopy.measuredHeight).toFloat()
        }
    }

    // Releases both reflow animators if they exist; call when the header is no longer used.
    fun destroy() {
        nameTextReflowAnimator?.destroy()
        summaryTextReflowAnimator?.destroy()
    }

    /**
     * Sets up the navigation and action icons of the [BrandActionsBar].
     */
    @JvmOverloads
    public fun setUpActions(
        drawableNavigation: Drawable? = null,
        drawableOne: Drawable? = null,
        drawableTwo: Drawable? = null,

        onClickNavigation: Action0? = null,
        onClickOne: Action0? = null,
        onClickTwo: Action0? = null,

        contentDescriptionNavigation: String? = null,
        contentDescriptionOne: String? = null,
        contentDescriptionTwo: String? = null
    ) {
        // Forwards every argument unchanged to the action bar; any left null uses that parameter's
        // default.
        layoutActions.setUpActions(
            navigationDrawable = drawableNavigation,
            drawableOne = drawableOne,
            drawableTwo = drawableTwo,
            onClickNavigation = onClickNavigation,
            onClickOne = onClickOne,
            onClickTwo = onClickTwo,
            contentDescriptionNavigation = contentDescriptionNavigation,
            contentDescriptionOne = contentDescriptionOne,
            contentDescriptionTwo = contentDescriptionTwo,
        )
    }

    // Reapplies the last stored offsets, for example after animators or colors are rebuilt.
    override fun updateProgress() {
        setProgress(currentVerticalOffset, maxVerticalOffset)
    }

    // The offsets are stored before progress is read, because the progress getter derives from
    // these fields.
    override fun setProgress(currentVerticalOffset: Float, maxVerticalOffset: Float) {
        this.currentVerticalOffset = currentVerticalOffset
        this.maxVerticalOffset = maxVerticalOffset
        val progress = progress

        // DecelerateInterpolator computes 1 - (1 - t)^2, so progress 0.5 gives 0.75: horizontal
        // moves run ahead of progress and slow near the end.
        val interpolation = decelerateInterpolator.getInterpolation(progress)
        val moveOffsetX = deltaEndX * interpolation
        binding.textSubtitle.translationX = moveOffsetX
        // Vertical moves use raw progress rather than the interpolated value.
        binding.textSubtitle.translationY = subtitleDeltaEndY * progress
        // The alpha is one minus AnimationUtils.shiftRange over the 0 to 0.5 range of progress.
        binding.textSubtitle.alpha = 1 - AnimationUtils.shiftRange(0f, 0.5f, progress)

        textName.translationX = moveOffsetX
        textSummary.translationX = moveOffsetX
        textNameCopy.translationX = moveOffsetX
        textSummaryCopy.translationX = moveOffsetX

        // Scrubs the reflow animators by seeking to a play time proportional to progress; both use
        // the same time.
        val nameTextReflow = (ReflowAnimator.DURATION * progress).toLong()
        nameTextAnimator?.currentPlayTime = nameTextReflow
        summaryTextAnimator?.currentPlayTime = nameTextReflow

        // The two slant values move from 0 and 1 at the start toward 0.5 and 0.5 at full
        // interpolation.
        binding.viewSlant.setProgress(
            AnimationUtils.lerp(0f, 0.5f, interpolation),
            AnimationUtils.lerp(1f, 0.5f, interpolation)
        )
        // Moves the image by the negated offset; an offset of -120 translates it down 120 px.
        imageHeader.translationY = -currentVerticalOffset
        // The content layout is only animated once showInnerContent has made it visible.
        if (binding.layoutContent.visibility == VISIBLE) {
            binding.layoutContent.alpha = 1 - (AnimationUtils.shiftRange(0f, 0.3f, progress))
            binding.layoutContent.translationX = moveOffsetX
            binding.layoutContent.translationY = contentMargin * 1.5F * AnimationUtils.shiftRange(0f, 0.3f, progress)
        }

        setIconProgress(progress)

        // Emits after every view update, so observers see progress that matches what is drawn.
        progressRelay.accept(progress)
    }

    fun observeProgress(): Observable<Float> {
        return progressRelay
    }

    private var textNameX = 0F

    // Texts are written to both each label and its copy, because the copies also take part in the
    // collapse animation.
    override fun setData(
        subtitle: String?,
        name: String?,
        summary: String?,
        performerColors: PerformerColors?
    ) {
        binding.textSubtitle.text = subtitle
        binding.textName.text = name
        binding.textNameCopy.text = name
        binding.textSummary.text = summary
        binding.textSummaryCopy.text = summary

        // After the constraint transition settles, reflow state is reset and pre-draw listeners
        // are re-added, so reflow is measured against the final layout.
        val transition = AutoTransition().apply {
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    nameTextReflowAnimator?.reset()
                    summaryTextReflowAnimator?.reset()

                    binding.textName.viewTreeObserver.addOnPreDrawListener(namePreDrawListener)
                    binding.textSummary.viewTreeObserver.addOnPreDrawListener(summaryPreDrawListener)
                }
            })
        }

        // Hides the subtitle and summary with GONE when they are null or empty, animated through
        // the transition.
        binding.layoutHeader.animate(transition) { constraintSet ->
            constraintSet.setVisibility(binding.textSubtitle.id, if (subtitle.isNullOrEmpty()) GONE else VISIBLE)
            constraintSet.setVisibility(binding.textSummary.id, if (summary.isNullOrEmpty()) GONE else VISIBLE)
            constraintSet.setVisibility(binding.textSummaryCopy.id, if (summary.isNullOrEmpty()) INVISIBLE else INVISIBLE)
        }

        // Adjust the name label height
        val collapsedMargin = context.resources.getDimensionPixelSize(R.dimen.slant_header_toolbar_margin_bottom)
        // Example: an action bar of 168 px, 8dp of 24 px and a margin of 12 px give 168 - 24 - 24
        // = 120 px.
        val collapsedHeightDefault = resourcesHelper.getActionBarSize(context) - ViewUtils.dpToPx(context, 8F).toInt() - (collapsedMargin * 2)
        binding.textNameCopy.updateLayoutParams {
            // With no summary, the name copy takes the collapsed height; otherwise it keeps the
            // height it already has.
            height = if (summary.isNullOrEmpty()) {
                collapsedHeightDefault
            } else {
                height
            }
        }

        // Adjust the summary height
        val summaryHeight = ViewUtils.dpToPx(context, 8F).toInt() / 2
        // With no summary, the summary copy shrinks to half of 8dp; otherwise its current height
        // is kept.
        binding.textSummaryCopy.updateLayoutParams {
            height = if (summary.isNullOrEmpty()) {
                summaryHeight
            } else {
                height
            }
        }

        syncPerformerColors(performerColors)

        // Reflow is also rearmed at once, without waiting for the transition to end.
        nameTextReflowAnimator?.reset()
        summaryTextReflowAnimator?.reset()
        binding.textName.viewTreeObserver.addOnPreDrawListener(namePreDrawListener)
        binding.textSummary.viewTreeObserver.addOnPreDrawListener(summaryPreDrawListener)
    }

    override fun hideText() {
        // Hides every label, including the copies, and the action bar; the image and slant stay
        // visible.
        listOf(
            binding.textSubtitle,
            binding.textName,
            binding.textSummary,
            binding.textNameCopy,
            binding.textSummaryCopy,
            binding.layoutActions,
        ).forEach {
            it.visibility = GONE
        }
    }

    private fun setIconProgress(progress: Float) {
        val alpha = 1 - AnimationUtils.shiftRange(0F, 0.5F, progress)
        binding.layoutActions.setIconAlpha(alpha)

        // The end color's alpha rises with progress and is capped at 255, so progress above 1
        // cannot overflow the byte.
        val destinationColor = ColorUtils.setAlphaComponent(iconColorEnd, (progress * 255).toInt().coerceAtMost(255))
        // The start color's alpha falls as progress grows and is floored at 0. At progress 0.5
        // both alphas are 127.
        val sourceColor = ColorUtils.setAlphaComponent(iconColorStart, ((1.0f - progress) * 255).toInt().coerceAtLeast(0))
        // Draws the end color over the start color, giving one blended tint.
        binding.layoutActions.setTint(ColorUtils.compositeColors(destinationColor, sourceColor))
    }

    /**
     * Picks the best of the [performerColors] against the slant color, falling back to the
     * theme's primary text color, and applies it to the header name text.
     */
    private fun syncPerformerColors(performerColors: PerformerColors?) {
        // With null colors the theme's primary text color is used directly.
        val headerColor = performerColors?.let { performerColors.bestColor(binding.viewSlant.getColor()) }
            ?: getThemeColorCompat(R.attr.sgColorTextPrimary)

        // Sync the colors with the header text.
        binding.textName.setTextColor(headerColor)
        binding.textNameCopy.setTextColor(headerColor)
    }

    /**
     * Make the inner contents visible
     */
    private fun showInnerContent() {
        // Only the first added child changes visibility; it shows the content and removes the
        // bottom spacer.
        val invisible = binding.layoutContent.visibility != VISIBLE
        if (invisible) {
            binding.layoutContent.visibility = VISIBLE
            binding.spaceBottom.visibility = GONE
        }
    }

    // Every addView overload applies the same rule: once initialized, children go into
    // layoutContent and reveal it; before that, they go to the superclass.
    override fun addView(child: View) {
        if (initialized) {
            binding.layoutContent.addView(child)
            showInnerContent()
        } else {
            super.addView(child)
        }
    }

    override fun addView(child: View, index: Int) {
        if (initialized) {
            binding.layoutContent.addView(child, index)
            showInnerContent()
        } else {
            super.addView(child, index)
        }
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (initialized) {
            // Width and height are wrapped in this view's default layout params before being
            // handed to the inner layout.
            val params = generateDefaultLayoutParams()
            params.width = width
            params.height = height
            binding.layoutContent.addView(child, params)
            showInnerContent()
        } else {
            super.addView(child, width, height)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (initialized) {
            binding.layoutContent.addView(child, params)
            showInnerContent()
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (initialized) {
            binding.layoutContent.addView(child, index, params)
            showInnerContent()
        } else {
            super.addView(child, index, params)
        }
    }

    public companion object {
        /**
         * Width-to-height ratio used for the header image when the imageRatio attribute is
         * missing.
         */
        private const val DEFAULT_IMAGE_RATIO: String = "360:200"
    }

    // Lists the dependencies this view takes from its component: the resources helper and the
    // image loader.
    public interface ViewComponent {
        public fun resourcesHelper(): ResourcesHelper
        public fun imageLoader(): SgImageLoader
    }
}
