/*
 * Maps day-of-event navigation requests to SDK intents: transactions and payment screens come from
 * SdkIntentFactory, sign-in from the OAuth client, and directions from the map widget factory.
 * Destinations the SDK does not offer return null.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import com.galrotro.android.dayofevent.DayOfEventRouter
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory

internal class SdkDayOfEventRouter(
    private val context: Context,
    private val oAuthClient: OAuthClient,
) : DayOfEventRouter {
    override fun transactions(): Intent {
        return SdkIntentFactory.getTransactionsIntent(context)
    }

    override fun auth(): Intent {
        return oAuthClient.getOAuthIntent(context)
    }

    /**
     * Every argument is ignored; the result is the same OAuth intent as the no-argument overload.
     */
    override fun auth(
        deferConnect: Boolean,
        emailAddress: String?,
        loginOnly: Boolean,
        message: String?,
    ): Intent {
        return oAuthClient.getOAuthIntent(context)
    }

    override fun locationDirections(location: Venue?): Intent? {
        // A null venue, or a factory result that `orNull()` unwraps to nothing, yields null.
        return location?.let { MapWidgetIntentFactory.getMapIntent(context, it) }?.orNull()
    }

    /**
     * No SDK screen exists for these destinations, so callers receive null.
     */
    override fun addTickets(): Intent? = null

    override fun barcodeIngestion(): Intent? = null

    override fun documentChooser(): Intent? = null

    override fun rootDiscovery(): Intent? = null
}
