package com.galrotro.android.transfers

/**
 * Told when the user's transfers of an event change (sent or cancelled), so the screens that show
 * its tickets reload them.
 */
interface TransfersListener {
    fun onTransfersUpdated(eventId: Long)
}
