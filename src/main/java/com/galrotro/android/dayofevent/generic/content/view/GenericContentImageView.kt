/*
 * An image view for generic content. It loads its picture by URL through the injected image
 * loader, and it adjusts its bounds to keep the picture's aspect ratio.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

class GenericContentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        if (!isInEditMode) getViewComponent<GenericContentViewInjector>(context).inject(this)
        adjustViewBounds = true
    }

    /**
     * The loader must be injected first. In edit mode it stays uninitialized, and reading it
     * throws UninitializedPropertyAccessException.
     */
    fun setData(url: String?, accessibilityText: String?) {
        contentDescription = accessibilityText
        imageLoader.load(url).into(this)
    }
}
