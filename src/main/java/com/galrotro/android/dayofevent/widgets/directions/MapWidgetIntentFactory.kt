package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.content.Intent
import android.net.Uri
import arrow.core.Option
import com.galrotro.android.dayofevent.api.model.core.Venue

/**
 * Intents that open a venue in a maps app.
 */
object MapWidgetIntentFactory {

    /** Directions to the venue, by its coordinates or else its name; none when no app can show them. */
    fun getMapIntent(context: Context, venue: Venue): Option<Intent> {
        val query = venue.coordinates?.let { "${it.lat},${it.lon}" } ?: venue.name ?: return Option.empty()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)))
        return Option.fromNullable(intent.takeIf { it.resolveActivity(context.packageManager) != null })
    }
}
