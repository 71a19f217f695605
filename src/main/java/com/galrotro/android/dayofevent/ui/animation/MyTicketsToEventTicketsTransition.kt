package com.galrotro.android.dayofevent.ui.animation

import android.view.View

/**
 * Transition names shared by an event's card in my tickets and the header of its tickets screen,
 * so that the card's parts move into the header. Each name holds the event id, as several cards
 * show at once.
 */
object MyTicketsToEventTicketsTransition {
    fun header(eventId: String) = "header_$eventId"
    fun backgroundView(eventId: String) = "background_$eventId"
    fun backgroundChildView(eventId: String, child: View) = "background_${eventId}_${child.id}"
    fun imageLogoPrimary(eventId: String) = "logo_primary_$eventId"
    fun imageLogoSecondary(eventId: String) = "logo_secondary_$eventId"
    fun imageBackgroundView(eventId: String) = "image_background_$eventId"
    fun titleTextView(eventId: String) = "title_$eventId"
    fun titleTextChildView(eventId: String, child: View) = "title_${eventId}_${child.id}"
}
