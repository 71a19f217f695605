/*
 * Drives a FeatureAnimator by hand from Choreographer frame callbacks instead of letting it keep
 * its own clock. Each doFrame adds or subtracts the nanoseconds elapsed since the last frame to a
 * stored position, clamps it to the duration, and writes the fraction to
 * animator.animationProgress. Playing forward or backward goes through resume, which notifies
 * start listeners once, reseeds the frame timestamp and schedules doFrame; doFrame reschedules
 * itself while postCallback is set. Going past either bound calls end, which cancels the callbacks
 * and notifies end listeners a frame later. Respondent controllers must be linked before
 * bindViews, and seeking or playing compares their bound-view hashes with this one.
 */
package com.galrotro.android.ui.animation.feature

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.annotation.MainThread
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.animation.NoopAnimatorListener
import com.galrotro.android.ui.animation.animationProgress
import kotlin.ranges.coerceIn

@MainThread
internal class ReentrantAnimatorController(private val animator: FeatureAnimator) : Choreographer.FrameCallback {

    val isReversed: Boolean
        get() = _isReversed
    private var _isReversed = false

    val isStarted: Boolean
        get() = _isStarted
    private var _isStarted = false

    private var postCallback = false
    private val choreographer = Choreographer.getInstance()
    /**
     * Timestamp of the previous frame; resetTiming reseeds it on resume so the first delta does
     * not include time spent paused.
     */
    private var lastFrameNanos = 0L
    /**
     * Current position, kept within 0..totalDurationNanos.
     */
    private var progressNanos = 0L
    private val respondentControllers = mutableSetOf<ReentrantAnimatorController>()

    /**
     * Hash of the bound view set, compared across respondents by validateChecksum.
     */
    private var boundViewsChecksum = 0
    private var isApplied = false

    val totalDurationNanos: Long

    init {
        // Converts milliseconds to nanoseconds, e.g. 300 ms becomes 300_000_000.
        totalDurationNanos = animator.duration * 1_000_000
        assertUiThread()
    }

    private fun setProgressNanos(newValue: Long) {
        // Overshoot while playing ends playback but is still clamped below. For example, with
        // 300_000_000 total, position 290_000_000 and a 16_000_000 frame, 306_000_000 calls end()
        // and then clamps to 300_000_000, which gives a fraction of 1.0.
        if (isStarted && (newValue > totalDurationNanos || newValue < 0)) {
            end()
        }
        progressNanos = newValue.coerceIn(0, totalDurationNanos)
        val fraction = progressNanos.toFloat() / totalDurationNanos
        animator.animationProgress = fraction
    }

    val progress: Float
        get() = animator.animationProgress

    fun setProgress(value: Float) {
        assertUiThread()
        validateChecksum()
        stop()
        // Seeking applies on the next frame after stop; 0.25 of 300_000_000 gives 75_000_000 ns.
        // Values outside 0..1 are clamped first.
        choreographer.postFrameCallback { // allow any pending callbacks to process
            animator.setPrimaryAnimator(true)
            val nextProgress = (totalDurationNanos * value.coerceIn(0f, 1f)).toLong()
            setProgressNanos(nextProgress)
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        // While still playing, the next frame is booked before this one is applied; if
        // setProgressNanos then calls end, stop removes that booking.
        if (postCallback) invalidate()
        if (_isReversed) {
            setProgressNanos(progressNanos - (frameTimeNanos - lastFrameNanos))
        } else {
            setProgressNanos(progressNanos + (frameTimeNanos - lastFrameNanos))
        }

        lastFrameNanos = frameTimeNanos

        // Once playback has stopped or ended, this animator stops claiming the primary role.
        if (!postCallback) {
            animator.setPrimaryAnimator(false)
        }
    }

    fun bindViews(vararg views: View) {
        assertUiThread()
        isApplied = true
        // Respondents are read only here, which is why addRespondent refuses to run after
        // bindViews.
        val anims = respondentControllers.map { it.animator }.toSet()
        animator.respondentAnimators = anims

        views.toSet().apply {
            // The set removes duplicates and ignores argument order, so the same views passed in
            // any order give the same checksum.
            boundViewsChecksum = hashCode()
            animator.bindViews(this)
        }
    }

    fun playForwardFromCurrentPosition() {
        assertUiThread()
        _isReversed = false
        resume()
    }

    fun playBackwardFromCurrentPosition() {
        assertUiThread()
        _isReversed = true
        resume()
    }

    fun stop() {
        postCallback = false
        choreographer.removeFrameCallback(this)
    }

    fun end() {
        // Without this guard, a repeated end() would notify end listeners twice.
        if (_isStarted || postCallback) {
            _isStarted = false
            stop()

            // End listeners run a frame later, after any callbacks that are still pending.
            choreographer.postFrameCallback { // allow any pending callbacks to process
                animator.listeners?.forEach {
                    it.onAnimationEnd(this.animator)
                }
            }
        }
    }

    fun addRespondent(controller: ReentrantAnimatorController) {
        if (isApplied) throw IllegalStateException("addRespondent must be done before bindViews is called")
        respondentControllers += controller
    }

    fun addUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) {
        animator.addUpdateListener(listener)
    }

    fun removeUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) {
        animator.removeUpdateListener(listener)
    }

    fun addStartListener(function: (Animator) -> Unit): AnimatorListener {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                function(animation)
            }
        }.also {
            animator.addListener(it)
        }
    }

    fun addEndListener(function: (Animator) -> Unit): AnimatorListener {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                function(animation)
            }
        }.also {
            animator.addListener(it)
        }
    }

    fun removeListener(listener: AnimatorListener) {
        animator.removeListener(listener)
    }

    /**
     * Registers a one-shot end listener; wasReversed reports the direction at the moment playback
     * ends.
     */
    fun onNextAnimationEndedListener(block: (animation: ValueAnimator, wasReversed: Boolean) -> Unit) {
        assertUiThread()
        object : NoopAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                block(animation as ValueAnimator, isReversed)

                // make sure we don't stack duplicate animator listeners
                choreographer.postFrameCallback {
                    animator.removeListener(this)
                }
            }
        }.let { animator.addListener(it) }
    }

    private fun invalidate() {
        choreographer.postFrameCallback(this)
    }

    private fun resetTiming() {
        choreographer.postFrameCallback {
            lastFrameNanos = it
        }
    }

    private fun resume() {
        validateChecksum()
        // If playback is already running, only the direction set by the caller changes; nothing is
        // rescheduled.
        if (!postCallback) {
            postCallback = true
            animator.setPrimaryAnimator(true)
            // Start listeners fire only once between starting and end().
            if (!_isStarted) {
                _isStarted = true
                postToListeners {
                    it.onAnimationStart(this.animator)
                }
            }
            resetTiming()
            invalidate()
        }
    }

    private fun postToListeners(block: (AnimatorListener) -> Unit) {
        choreographer.postFrameCallback {
            animator.listeners?.forEach {
                block(it)
            }
        }
    }

    private fun assertUiThread() {
        if (Looper.getMainLooper().thread != Thread.currentThread())
            // Wrong-thread access is reported through CrashReporter's failsafe and is not thrown
            // here.
            CrashReporter.crashReporter.failsafe(IllegalStateException("ReentrantAnimatorController must be accessed only on the main UI thread."))
    }

    private fun validateChecksum() {
        // The check compares hash values only, so it holds vacuously when there are no
        // respondents.
        val passes = respondentControllers.all { it.boundViewsChecksum == boundViewsChecksum }
        if (!passes) throw IllegalStateException("All respondent controllers from coordinate or addRespondent must bind the same views.")
    }

    companion object {
        @MainThread
        fun coordinate(vararg controllers: ReentrantAnimatorController) {
            // Links every ordered pair, so three controllers make six addRespondent calls and each
            // one gets two respondents. This must run before any bindViews call.
            controllers.forEachIndexed { controllerIndex, controller ->
                controllers.forEachIndexed { otherIndex, otherController ->
                    if (controllerIndex != otherIndex) {
                        controller.addRespondent(otherController)
                    }
                }
            }
        }
    }
}
