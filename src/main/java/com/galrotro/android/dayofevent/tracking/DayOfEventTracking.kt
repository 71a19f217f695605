package com.galrotro.android.dayofevent.tracking

/**
 * Tracks (follows) the events, venues and performers shown on the day-of-event screens, where the
 * host offers it.
 */
interface DayOfEventTracking
