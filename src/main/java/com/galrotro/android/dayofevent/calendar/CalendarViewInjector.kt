/*
 * Lets a view component fill the calendar routing activity's injected fields.
 */
package com.galrotro.android.dayofevent.calendar

interface CalendarViewInjector {
    fun inject(activity: CalendarCustomRoutingActivity)
}
