/*
 * A horizontal row with a square image before a title, both sized from one padding dimension.
 * Fields are injected at construction outside edit mode; setData then sets the title and loads the
 * image through imageLoader.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import javax.inject.Inject

/**
 * A row of a generic list widget: an image and a title.
 */
class GenericListRowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var dayOfEventFeatureSwitch: DayOfEventFeatureSwitch

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    private val image = ImageView(context)
    private val title = TextView(context)

    init {
        if (!isInEditMode) getViewComponent<GenericListWidgetViewInjector>(context).inject(this)
        // Every size comes from this one value: with 16 px the row gets 16 px side and 8 px top
        // and bottom padding, a 48 × 48 px image and a 16 px gap before the title; an odd 15 px
        // gives 7 px vertical padding.
        val padding = resources.getDimensionPixelSize(R.dimen.sg_generic_content_padding)
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(image, LayoutParams(padding * 3, padding * 3).apply { marginEnd = padding })
        addView(title)
    }

    fun setData(title: String?, imageUrl: String?) {
        // Refers to the field; the parameter of the same name shadows it.
        this.title.text = title
        imageLoader.load(imageUrl).into(image)
    }
}
