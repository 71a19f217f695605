/*
 * Extension functions on Services that build java.text formatters for the current default locale.
 * They use UTC unless localTimeZone is true or an explicit zone id is given. Each call returns a
 * new formatter instance. Only the pattern-based dateFormatter swaps in month, weekday and AM/PM
 * names from app resources; the style-based ones keep the locale's own names. Two further helpers
 * return short zone names that follow daylight time.
 */
package com.belrelia.sdk.ui.data

import android.content.Context
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services

import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal fun Services.dateFormatter(
    format: String,
    localTimeZone: Boolean = false,
) = SimpleDateFormat(format, Locale.getDefault()).also {
    // With the UTC default, a Date at 23:30 UTC is shown as 23:30 whatever the device zone is.
    if (!localTimeZone) it.timeZone = TimeZone.getTimeZone("UTC")
    // Pattern letters such as MMMM, EEE and a then render the resource-backed names instead of the
    // locale's names.
    it.dateFormatSymbols = Services.dateFormatSymbols
}

internal fun Services.dateTimeFormatter(
    dateStyle: DateFormatStyle,
    timeStyle: DateFormatStyle,
    localTimeZone: Boolean = false,
) = DateFormat.getDateTimeInstance(
    dateStyle.dateFormat,
    timeStyle.dateFormat,
    Locale.getDefault()
).also {
    if (!localTimeZone) it.timeZone = TimeZone.getTimeZone("UTC")
}

internal fun Services.dayOfWeekFormatter(
    localTimeZone: Boolean = false
) = SimpleDateFormat("EEE", Locale.getDefault()).also {
    if (!localTimeZone) it.timeZone = TimeZone.getTimeZone("UTC")
}

internal fun Services.dateFormatter(
    dateStyle: DateFormatStyle,
    localTimeZone: Boolean = false,
) = DateFormat.getDateInstance(dateStyle.dateFormat, Locale.getDefault()).also {
    if (!localTimeZone) it.timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Unlike the localTimeZone overloads, a null zone id here leaves the formatter on the device's
 * default zone rather than UTC.
 */
internal fun Services.dateFormatter(
    dateStyle: DateFormatStyle,
    timezone: String?,
) = DateFormat.getDateInstance(dateStyle.dateFormat, Locale.getDefault()).also {
    // TimeZone.getTimeZone falls back to GMT for an id it does not recognize, so a bad id formats
    // in GMT without failing.
    if (timezone != null) it.timeZone = TimeZone.getTimeZone(timezone)
}

internal fun Services.timeFormatter(
    timeStyle: DateFormatStyle,
    localTimeZone: Boolean = false,
) = DateFormat.getTimeInstance(timeStyle.dateFormat, Locale.getDefault()).also {
    if (!localTimeZone) it.timeZone = TimeZone.getTimeZone("UTC")
}

internal fun Services.timeFormatter(
    timeStyle: DateFormatStyle,
    timezone: String?,
) = DateFormat.getTimeInstance(timeStyle.dateFormat, Locale.getDefault()).also {
    if (timezone != null) it.timeZone = TimeZone.getTimeZone(timezone)
}

/**
 * Returns null unless both the date and the zone id are present. The daylight check at that date
 * picks the summer or winter abbreviation for the zone.
 */
internal fun Services.getTimezoneName(time: AXSTime): String? = if (time.date != null && time.timeZone != null) {
    TimeZone
        .getTimeZone(time.timeZone!!)
        .let {
            it.getDisplayName(it.inDaylightTime(time.date), TimeZone.SHORT)
        }
} else null


internal fun Services.getLocalTimeZone(): String = TimeZone
    .getDefault().let {
        // Uses the device zone at the current moment, so the name can change when daylight time
        // starts or ends.
        it.getDisplayName(it.inDaylightTime(AXSTime.now.date), TimeZone.SHORT)
    }


// Month, weekday and AM/PM names taken from the app's localized resources
private val Services.dateFormatSymbols: DateFormatSymbols by Services.contextService { appContext: Context ->
    DateFormatSymbols().apply {
        months = appContext.resources.getStringArray(R.array.axs_app_month)
        shortMonths = appContext.resources.getStringArray(R.array.axs_app_month_short)
        // DateFormatSymbols indexes weekdays by Calendar constants that start at SUNDAY = 1, so
        // entry 0 of these arrays is not used for formatting.
        weekdays = appContext.resources.getStringArray(R.array.axs_app_weekday)
        shortWeekdays = appContext.resources.getStringArray(R.array.axs_app_weekday_short)
        amPmStrings = appContext.resources.getStringArray(R.array.axs_app_am_pm)
    }
}
