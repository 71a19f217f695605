/*
 * A widget showing one image that keeps its aspect ratio; it is injected by the generic list
 * widget's injector at construction, outside edit mode, and setData loads the URL through
 * imageLoader.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * A widget that is one image.
 */
class GenericImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        // In layout previews no injection happens, so setData would throw there.
        if (!isInEditMode) getViewComponent<GenericListWidgetViewInjector>(context).inject(this)
        adjustViewBounds = true
    }

    fun setData(url: String?) {
        imageLoader.load(url).into(this)
    }
}
