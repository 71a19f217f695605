package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector

/**
 * A label and its value; side by side, or the value below the label when it runs over lines.
 * The line item views show a line of an order's prices the same way.
 */
open class GenericContentLabelValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val label = TextView(context)
    val value = TextView(context)

    init {
        if (!isInEditMode) inject()
        val padding = resources.getDimensionPixelSize(R.dimen.sg_generic_content_padding)
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value)
    }

    protected open fun inject() = getViewComponent<GenericContentViewInjector>(context).inject(this)

    fun setData(label: String?, value: String?, multiline: Boolean = false) {
        orientation = if (multiline) VERTICAL else HORIZONTAL
        this.label.layoutParams = if (multiline) LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) else LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        this.label.text = label
        this.value.text = value
    }
}
