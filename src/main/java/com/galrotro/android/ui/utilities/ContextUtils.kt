package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The value [fraction] of the way from [start] to [end]. */
fun lerp(fraction: Float, start: Float, end: Float): Float = start + (end - start) * fraction

/** The activity behind this context, unwrapping context wrappers; null when there is none. */
fun Context.unwrapAsActivity(): Activity? =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
