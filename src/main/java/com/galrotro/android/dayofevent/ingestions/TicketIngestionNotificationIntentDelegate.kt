package com.galrotro.android.dayofevent.ingestions

import android.content.Intent

/**
 * The screen a ticket ingestion notification opens, for the address the tickets were mailed to;
 * null for a notification that opens nothing.
 */
interface TicketIngestionNotificationIntentDelegate {
    fun getIntent(ingestionEmail: String): Intent?
}
