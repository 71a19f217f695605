package com.galrotro.android.dayofevent.compat

/**
 * Tells the server that the user dismissed a prompt of the tickets feed.
 */
interface DayOfEventCompatPromptClient {
    fun dismiss(promptId: String?, eventId: Int?)
}
