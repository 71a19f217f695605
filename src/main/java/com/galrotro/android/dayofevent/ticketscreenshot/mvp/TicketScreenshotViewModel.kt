package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import android.net.Uri

/**
 * What the ticket screenshot screen shows: the screenshot pages starting at [Content.startIndex],
 * or [Error] when none could be found.
 */
sealed class TicketScreenshotViewModel {
    data class Content(val startIndex: Int, val urls: List<Uri>) : TicketScreenshotViewModel()

    object Error : TicketScreenshotViewModel()
}
