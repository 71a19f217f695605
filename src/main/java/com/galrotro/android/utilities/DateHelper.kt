package com.galrotro.android.utilities

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts shown by the SDK screens, in the device's locale and time zone.
 */
object DateHelper {

    /** The date of [timeMillis], with the time of day when [withTime] is set. */
    @JvmStatic
    fun getDate(context: Context, timeMillis: Long, withTime: Boolean): String {
        val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
            (if (withTime) DateUtils.FORMAT_SHOW_TIME else 0)
        return DateUtils.formatDateTime(context, timeMillis, flags)
    }

    /** A date of birth shown as a date. */
    @JvmStatic
    fun getDateOfBirth(context: Context, dateOfBirth: Date): String =
        DateUtils.formatDateTime(context, dateOfBirth.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)

    /** E.g. "Fri, Aug 23, 8:00 PM": the event's local date and time for the transfer screens. */
    @JvmStatic
    fun getTransferInitiationDateString(datetimeLocal: Date): String =
        SimpleDateFormat("EEE, MMM d, h:mm a", Locale.getDefault()).format(datetimeLocal)
}
