package com.galrotro.android.dayofevent.calendar

/**
 * Shared by the screens that let the user pick a calendar for an event.
 */
class CalendarSelectNotifier
