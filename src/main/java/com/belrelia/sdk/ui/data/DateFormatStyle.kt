package com.belrelia.sdk.ui.data

import java.text.DateFormat

/**
 * The java.text.DateFormat style each formatter is built with.
 */
enum class DateFormatStyle(val dateFormat: Int) {
    Short(DateFormat.SHORT),
    Medium(DateFormat.MEDIUM)
}
