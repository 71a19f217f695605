/*
 * Label-value row for an order's total that passes itself to its own inject overload.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector

/** The total of an order's prices, in bold. */
class GenericContentLineItemTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GenericContentLabelValueView(context, attrs, defStyleAttr) {
    /**
     * Runs after the parent's init has added the label and value, so both already exist here.
     * Passing the current typeface keeps its family and adds bold.
     */
    init {
        label.setTypeface(label.typeface, Typeface.BOLD)
        value.setTypeface(value.typeface, Typeface.BOLD)
    }

    override fun inject() = getViewComponent<GenericContentViewInjector>(context).inject(this)
}
