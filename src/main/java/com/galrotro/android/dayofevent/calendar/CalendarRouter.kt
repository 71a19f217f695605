package com.galrotro.android.dayofevent.calendar

/**
 * Where the host opens its calendar screens; the SDK has none.
 */
interface CalendarRouter
