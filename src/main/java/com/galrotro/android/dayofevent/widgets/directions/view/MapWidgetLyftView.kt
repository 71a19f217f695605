/*
 * A button labelled with the ride string whose click opens the ride app's deep link to a venue's
 * coordinates. Fields are injected at construction outside edit mode, and only when the view
 * component is a MapWidgetViewInjector; otherwise they stay unset. Until setVenue runs, clicks do
 * nothing.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * A button that asks the ride app for a ride to the venue.
 */
class MapWidgetLyftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        setText(R.string.sg_map_widget_ride)
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Any?>(context)
                ?.let { it as? MapWidgetViewInjector }
                ?.inject(this)
        }
    }

    fun setVenue(venue: Venue) {
        val coordinates = venue.coordinates
        isEnabled = coordinates != null
        // Each call replaces the previous listener, so the last venue set is the one opened.
        setOnClickListener {
            coordinates ?: return@setOnClickListener
            val uri = Uri.parse("lyft://ridetype?id=lyft&destination[latitude]=${coordinates.lat}&destination[longitude]=${coordinates.lon}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // resolveActivity is null when no installed app handles the lyft scheme; the click
            // then does nothing instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        }
    }
}
