/*
 * A light grey line used for generic content keylines. Outside the layout editor it is injected
 * from its Context's view component.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector

/** A thin line between sections. */
class GenericContentKeylineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) getViewComponent<GenericContentViewInjector>(context).inject(this)
        setBackgroundColor(Color.LTGRAY)
        // Height is one dp in whole pixels and never less than one. A density of 2.75 truncates to
        // 2 px, and 0.75 is raised to 1.
        minimumHeight = resources.displayMetrics.density.toInt().coerceAtLeast(1)
    }
}
