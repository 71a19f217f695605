/*
 * Base class for showing an error or plain message in an auth screen, leaving the text, clearing
 * and styling to subclasses. Each message schedules the same clearing runnable eight seconds later
 * on the given handler. Errors pass this object as the height callback, so onComplete can move
 * accessibility focus to the message and shake the parent, while plain messages pass null.
 */
package com.galrotro.android.ui.view

import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.StringRes
import com.galrotro.android.ui.animation.AnimationUtils

abstract class AuthMessageHandler protected constructor(
    protected val messageView: View,
    protected val parent: View?,
    protected val handler: Handler,
) : AnimationUtils.HeightCallback() {

    private val runnable = Runnable(::clearMessage)

    protected open fun showError(@StringRes resId: Int) {
        showError(messageView.context.getString(resId))
    }

    protected fun showMessage(@StringRes resId: Int) {
        showMessage(messageView.context.getString(resId))
    }

    protected open fun showError(message: String) {
        setMessageStyleError()
        setMessageText(message, this)

        // Cancels the timer of an earlier message so it cannot clear this one early.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, AuthMessageHandler.DELAY_CLEAR_ERROR)
    }

    protected abstract fun clearMessage()

    protected abstract fun setMessageText(
        message: String,
        boundsCallback: AnimationUtils.HeightCallback?,
    )

    fun showMessage(message: String) {
        setMessageStyleMessage()
        // A null callback means onComplete is not triggered for plain messages.
        setMessageText(message, null)

        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, AuthMessageHandler.DELAY_CLEAR_ERROR)
    }

    protected open fun setMessageStyleError() {
        // No-op
    }

    protected open fun setMessageStyleMessage() {
        // No-op
    }

    override fun onComplete() {
        // Without a parent there is nothing to shake, so accessibility focus is skipped too.
        if (parent != null) {
            messageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            AnimationUtils.shake(parent, 0, 20.0f)
        }
    }

    companion object {
        private const val DELAY_CLEAR_ERROR = 8_000L
    }
}
