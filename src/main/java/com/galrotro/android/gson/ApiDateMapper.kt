package com.galrotro.android.gson

import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Date

/**
 * Reads the API's ISO 8601 date strings.
 */
object ApiDateMapper {
    fun toDate(value: String?): Date? = value?.let { ISO8601Utils.parse(it, ParsePosition(0)) }
}
