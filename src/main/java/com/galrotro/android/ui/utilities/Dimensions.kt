/*
 * Argument-style forms that delegate to the dpToPx extension functions.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

fun dpToPx(dp: Float, context: Context): Float = dp.dpToPx(context)

fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)
