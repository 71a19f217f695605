package com.belrelia.sdk.ui.template.tickets.details

import com.belrelia.sdk.models.AXSTime
import java.util.Calendar
import java.util.TimeZone

// Calendar days are counted in the time's own zone, else in the device zone; a time without a date
// is neither today nor before it.
private fun AXSTime.dayOffsetFromToday(): Int? {
    val date = date ?: return null
    val zone = timeZone?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
    val day = Calendar.getInstance(zone).apply { time = date }
    val today = Calendar.getInstance(zone)
    return (day.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 400 +
        day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
}

internal fun AXSTime.isToday() = dayOffsetFromToday() == 0

internal fun AXSTime.isBeforeToday() = (dayOffsetFromToday() ?: 0) < 0
