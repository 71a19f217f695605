/*
 * Label-value row for an ordinary price line. It overrides inject, which the parent's constructor
 * calls, so the component receives it as this class.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector

class GenericContentLineItemNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GenericContentLabelValueView(context, attrs, defStyleAttr) {
    override fun inject() = getViewComponent<GenericContentViewInjector>(context).inject(this)
}
