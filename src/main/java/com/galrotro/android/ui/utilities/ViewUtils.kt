package com.galrotro.android.ui.utilities

import android.view.View
import com.google.android.material.snackbar.Snackbar

object ViewUtils {

    /** A snackbar for an error message, shown for [durationMs]. */
    @JvmStatic
    fun makeErrorSnackbar(view: View?, message: CharSequence, durationMs: Int): Snackbar =
        Snackbar.make(requireNotNull(view) { "The screen has no view to show the error in" }, message, durationMs)
}
