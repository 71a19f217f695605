/*
 * Holds one use case as a Java-visible field, adding no logic.
 */
package com.belrelia.sdk.managers.user.tickets.upcoming

import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEvent

class UpcomingEventsManager(
    @JvmField val getMostActualEvent: GetMostActualEvent
)
