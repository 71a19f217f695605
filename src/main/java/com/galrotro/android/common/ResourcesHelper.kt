package com.galrotro.android.common

import android.content.Context
import android.util.TypedValue

/**
 * System dimensions that views lay themselves out around.
 */
class ResourcesHelper(private val context: Context) {

    /**
     * The status bar height the system defines, 0 where it defines none.
     */
    val statusBarHeight: Int
        get() {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

    /**
     * The action bar height of the given context's theme, 0 where the theme sets none.
     */
    fun getActionBarSize(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            0
        }
    }
}
