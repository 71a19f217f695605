/*
 * Wraps an optional Date together with the name of the zone it is shown in. A value can be built
 * from a Date, from epoch milliseconds or from a raw string. A raw string is tried as a number
 * first and then against a list of date patterns; anything left unparsed leaves date null instead
 * of throwing. Arithmetic and formatting pass a null date through, and comparison orders a null
 * date first.
 */
package com.belrelia.sdk.models

import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A point in time with the zone it is shown in. Dates without a value stay null.
 */
data class AXSTime(val date: Date? = null, val timeZone: String? = null) : Comparable<AXSTime>, Serializable {

    constructor(timestamp: Long, timeZone: String? = null) : this(Date(timestamp), timeZone)

    /**
     * parse runs before the primary constructor, so a bad string yields an AXSTime with a null
     * date, never an exception.
     */
    constructor(raw: String?, timeZone: String? = null) : this(parse(raw, timeZone), timeZone)

    val time: Long? get() = date?.time

    /**
     * A null date stays null, and copy keeps the zone.
     */
    fun plus(millis: Long): AXSTime = copy(date = date?.let { Date(it.time + millis) })

    fun minus(millis: Long): AXSTime = plus(-millis)

    fun format(format: DateFormat): String? = date?.let {
        // The zone is set on the caller's DateFormat in place, so that formatter keeps this zone
        // for later uses.
        format.apply { this@AXSTime.timeZone?.let { tz -> this.timeZone = TimeZone.getTimeZone(tz) } }.format(it)
    }

    /**
     * compareValues puts a null date before any set date, and two null dates compare as equal.
     */
    override fun compareTo(other: AXSTime): Int = compareValues(date, other.date)

    companion object {
        private val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

        // Each read builds a fresh value with no zone.
        @JvmStatic
        val now: AXSTime get() = AXSTime(Date())

        private fun parse(raw: String?, timeZone: String?): Date? {
            if (raw.isNullOrBlank()) return null
            // All-digit strings of up to 10 characters count as epoch seconds and longer ones as
            // milliseconds, so "1700000000" becomes 1700000000000 ms.
            raw.toLongOrNull()?.let { return Date(if (raw.length <= 10) it * 1000 else it) }
            // The order goes from the most specific pattern to the least specific, because
            // SimpleDateFormat.parse accepts a matching prefix; tried first, "yyyy-MM-dd" would
            // take "2024-05-01T10:00:00" and drop the time.
            for (pattern in PATTERNS) {
                try {
                    return SimpleDateFormat(pattern, Locale.US).apply {
                        // A null zone parses in UTC; the zone only affects patterns that carry no
                        // offset.
                        this.timeZone = TimeZone.getTimeZone(timeZone ?: "UTC")
                    }.parse(raw)
                } catch (e: Exception) {
                }
            }
            return null
        }
    }
}
