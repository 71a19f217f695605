package com.galrotro.android.dayofevent.calendar.data

/**
 * The user's calendar choices, where the host stores them.
 */
interface CalendarPreferences
