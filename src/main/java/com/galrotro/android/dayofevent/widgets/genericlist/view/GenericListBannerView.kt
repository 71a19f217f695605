/*
 * The image shown above a generic list: injected from the GenericListWidgetViewInjector component
 * at construction, then setData loads the banner image and sets its accessibility text.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.domain.common.model.content.GenericContent
import javax.inject.Inject

/**
 * The image above a generic list.
 */
class GenericListBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        // Skipped in layout previews, so imageLoader stays unset there and setData would throw.
        if (!isInEditMode) getViewComponent<GenericListWidgetViewInjector>(context).inject(this)
        // Lets the view resize its bounds to keep the image's aspect ratio.
        adjustViewBounds = true
    }

    fun setData(banner: GenericContent.Item.ItemImage) {
        contentDescription = banner.value?.accessibilityText
        imageLoader.load(banner.value?.url).into(this)
    }
}
