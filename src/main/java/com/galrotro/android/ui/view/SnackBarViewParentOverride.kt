package com.galrotro.android.ui.view

import android.view.View

/** An activity that names the view its snackbars attach to. */
interface SnackBarViewParentOverride {
    val snackBarViewParent: View?
}
