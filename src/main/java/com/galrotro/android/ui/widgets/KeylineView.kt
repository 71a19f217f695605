package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A divider line between list items.
 */
class KeylineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
