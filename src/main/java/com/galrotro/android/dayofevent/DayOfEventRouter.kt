package com.galrotro.android.dayofevent

import android.content.Intent
import com.galrotro.android.dayofevent.api.model.core.Venue

/**
 * Intents for the screens outside the day-of-event UI that its navigator opens; the host (app or
 * SDK) decides where each goes. A null intent means the host has no such screen.
 */
interface DayOfEventRouter {
    fun transactions(): Intent

    fun auth(): Intent?

    fun auth(
        deferConnect: Boolean,
        emailAddress: String?,
        loginOnly: Boolean,
        message: String?,
    ): Intent?

    fun locationDirections(location: Venue?): Intent?

    fun addTickets(): Intent?

    fun barcodeIngestion(): Intent?

    fun documentChooser(): Intent?

    fun rootDiscovery(): Intent?
}
