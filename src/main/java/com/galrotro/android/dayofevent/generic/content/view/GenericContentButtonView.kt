/*
 * A plain button for generic content. Outside the layout editor it injects itself through the view
 * component found from its Context, and its default style is the platform button style.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector

class GenericContentButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) getViewComponent<GenericContentViewInjector>(context).inject(this)
    }
}
