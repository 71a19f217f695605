/*
 * Collects the event query use cases into one holder: home events, events by id, by categories, by
 * venue and by date range, plus three rescheduled-event queries for a category (featured, full
 * list and count). No logic runs here: callers invoke the use case fields directly, and @JvmField
 * makes each one a public field for Java instead of a getter.
 */
package com.belrelia.sdk.managers.content.events

import com.belrelia.sdk.usecases.content.events.GetEventByCategories
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.content.events.GetEventsByDateRange
import com.belrelia.sdk.usecases.content.events.GetEventsForVenue
import com.belrelia.sdk.usecases.content.events.GetHomeEvents
import com.belrelia.sdk.usecases.content.events.rescheduled.GetFeaturedRescheduledEventsForCategory
import com.belrelia.sdk.usecases.content.events.rescheduled.GetRescheduledEventsCountForCategory
import com.belrelia.sdk.usecases.content.events.rescheduled.GetRescheduledEventsForCategory

class EventsManager(
    @JvmField val getHomeEvents: GetHomeEvents,
    @JvmField val getEventById: GetEventById,
    @JvmField val getEventByCategories: GetEventByCategories,
    @JvmField val getEventForVenue: GetEventsForVenue,
    @JvmField val getEventsByDateRange: GetEventsByDateRange,
    @JvmField val getFeaturedRescheduledEventsForCategory: GetFeaturedRescheduledEventsForCategory,
    @JvmField val getRescheduledEventsForCategory: GetRescheduledEventsForCategory,
    @JvmField val getRescheduledEventsCountForCategory: GetRescheduledEventsCountForCategory
)
