package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belrelia.sdk.core.utils.so
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.ranges.coerceIn

/**
 * Provides a horizontal marquee option. When [setEllipsize] is called with [TextUtils.TruncateAt.MARQUEE],
 * extTextView scrolls the text back and forth horizontally by itself instead of ellipsizing it.
 * This marquee will not attempt to wait for touch focus. It is best to use with short text labels.
 */
open class ExtTextView : AppCompatTextView {
  companion object {
    private const val MARQUEE_TIME_FACTOR = 10.0
    private const val MARQUEE_CALM_TIME = 2000.0
  }

  private var lrMarquee = false
  private var marqueeOffset = 0L
  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : this(context,
    attrs,
    android.R.attr.textViewStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
    context, attrs, defStyle)

  override fun setEllipsize(where: TextUtils.TruncateAt?) {
    lrMarquee = if (where == TextUtils.TruncateAt.MARQUEE) {
      // The marquee is drawn by this view, so the parent's ellipsizing is switched off and the
      // full line width stays available for scrolling.
      super.setEllipsize(null).so(true)
    } else {
      super.setEllipsize(where).so(false)
    }
    // The animation clock starts here, so each new marquee starts at scroll 0.
    if (lrMarquee) marqueeOffset = System.currentTimeMillis()
  }

  /**
   * While the marquee is active, callers see no ellipsizing.
   */
  override fun getEllipsize(): TextUtils.TruncateAt? = if (lrMarquee) null else super.getEllipsize()

  // Back-and-forth scroll offset with a pause at each end, eased twice with a cosine curve.
  private fun getMarqueScroll(l: Float): Int {
    val ts = (System.currentTimeMillis() - marqueeOffset).toDouble()

    // Example: with l = 100 px, speed = 1000 and calm = 2, giving a 6 s cycle. That is a 2 s pause
    // at each end and 1 s of travel each way.
    val speed = MARQUEE_TIME_FACTOR * l
    val calm = MARQUEE_CALM_TIME / speed
    val transition = (calm / 2 + 1.0 - abs(1 + calm - ts / speed % (2 + calm * 2))).coerceIn(0.0,
      1.0)
    val eased = 0.5 - cos(transition * PI) * 0.5

    return ((0.5 - cos(eased * PI) * 0.5) * l).toInt()
  }

  override fun draw(canvas: Canvas) {
    if (lrMarquee) {
      // Only the first line is measured, so this suits single-line text.
      val lw = layout.getLineWidth(0)
      val width = measuredWidth
      val offset = (lw - width)
      // Text that fits never scrolls. postInvalidate keeps redrawing every frame while scrolling.
      if (offset > 0) {
        scrollX = getMarqueScroll(offset)
        postInvalidate()
      }
    }
    super.draw(canvas)
  }

}
