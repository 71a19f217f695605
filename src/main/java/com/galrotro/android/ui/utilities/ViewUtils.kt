package com.galrotro.android.ui.utilities

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.view.doOnLayout
import com.google.android.material.snackbar.Snackbar

object ViewUtils {

    /** A snackbar for an error message, shown for [durationMs]. */
    @JvmStatic
    fun makeErrorSnackbar(view: View?, message: CharSequence, durationMs: Int): Snackbar =
        Snackbar.make(requireNotNull(view) { "The screen has no view to show the error in" }, message, durationMs)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(view: View, dp: Float): Float = dpToPx(view.context, dp)

    /**
     * Runs [action] once [view] has been laid out, right away if it already has. An action waiting
     * for the layout is posted: during the layout the view does not yet count as laid out, so a
     * runWhenLaidOut inside it would wait for a later layout.
     */
    @JvmStatic
    fun runWhenLaidOut(view: View, action: Runnable) {
        view.doOnLayout { if (it.isLaidOut) action.run() else it.post(action) }
    }
}
