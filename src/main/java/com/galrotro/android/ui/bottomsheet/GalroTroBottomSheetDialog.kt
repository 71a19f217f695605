package com.galrotro.android.ui.bottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The SDK's bottom sheet dialog. A back press goes to the listener first; the dialog closes only
 * when the listener does not handle it.
 */
class GalroTroBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    private var onBackPressListener: () -> Boolean = { false }

    fun setOnBackPressListener(listener: () -> Boolean) {
        onBackPressListener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!onBackPressListener()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
