/*
 * A text view styled as a Material headline for generic content headlines. Outside the layout
 * editor it is injected from its Context's view component.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector

class GenericContentHeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) getViewComponent<GenericContentViewInjector>(context).inject(this)
        setTextAppearance(android.R.style.TextAppearance_Material_Headline)
        val padding = resources.getDimensionPixelSize(com.galrotro.android.dayofevent.R.dimen.sg_generic_content_padding)
        // Vertical padding is half the horizontal, rounded down. A 16 px dimension gives 16 left
        // and right and 8 top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2)
    }
}
