/*
 * General extensions: exception-swallowing wrappers, clamping and float tolerance, chained
 * Calendar field setting, Date arithmetic, collection checks, truncating rounding and a
 * package-name check.
 */
package com.belrelia.sdk.core.utils

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.math.abs

/**
 * Only Exception is caught, so Errors still propagate, and onError runs only on failure.
 */
inline fun <T, B> B.tryOrElse(block: (B) -> T, onError: () -> T): T {
    return try {
        block(this)
    } catch (t: Exception) {
        onError.invoke()
    }
}

/**
 * The fallback value is evaluated before the call, even when block succeeds.
 */
inline fun <T, B> B.tryOrElse(block: (B) -> T, onError: T): T {
    return try {
        block(this)
    } catch (t: Exception) {
        onError
    }
}

/**
 * Also returns null when block itself returns null, so callers cannot tell that apart from a
 * failure.
 */
inline fun <T, B> B.tryOrNull(block: (B) -> T): T? {
    return tryOrElse(block, null)
}

/**
 * Bounds may be given in either order: 15.clamp(10, 0) gives 10, and 5.clamp(10, 0) gives 5.
 */
fun <T : Comparable<T>> T.clamp(a: T, b: T): T {
    return when {
        this < minOf(a, b) -> minOf(a, b)
        this > maxOf(a, b) -> maxOf(a, b)
        else -> this
    }
}

fun Float.closeTo(value: Float, range: Float = 0.001f) = abs(this - value) <= range

/**
 * Mutates and returns the receiver for chaining, and sets only the non-null arguments; month
 * follows Calendar's zero-based MONTH field.
 */
fun Calendar.set(
    year: Int? = null, month: Int? = null,
    dayOfMonth: Int? = null, dayOfWeek: Int? = null,
    hrs: Int? = null, min: Int? = null, sec: Int? = null, milis: Int? = null
): Calendar {
    year?.let { set(Calendar.YEAR, it) }
    month?.let { set(Calendar.MONTH, it) }
    dayOfMonth?.let { set(Calendar.DAY_OF_MONTH, it) }
    dayOfWeek?.let { set(Calendar.DAY_OF_WEEK, it) }
    hrs?.let { set(Calendar.HOUR_OF_DAY, it) }
    min?.let { set(Calendar.MINUTE, it) }
    sec?.let { set(Calendar.SECOND, it) }
    milis?.let { set(Calendar.MILLISECOND, it) }

    return this
}

operator fun Date.plus(interval: Long): Date = Date(time + interval)

operator fun Date.minus(other: Date) = time - other.time

/**
 * Only the raw offset is subtracted, so daylight saving is ignored.
 */
fun Date.toUTC() = Date(time - TimeZone.getDefault().rawOffset)

/**
 * Division truncates, and future dates give negative values.
 */
fun Date.secondsAgo(): Int = ((System.currentTimeMillis() - time) / 1000L).toInt()

fun Date.daysAgo() = ((System.currentTimeMillis() - time) / (1000 * 60 * 60 * 24)).toInt()

fun <T> Iterable<T>.toArrayList(): ArrayList<T> {
    val arrayList = ArrayList<T>()
    arrayList.addAll(this)
    return arrayList
}

fun <T> Collection<T>.sameBy(selector: (T) -> Any?): Boolean {
    // An empty collection counts as not uniform; values are compared with equals.
    if (isEmpty()) return false
    val firstValue = selector(first())
    if (!isEmpty()) {
        for (element in this) {
            if (selector(element) != firstValue) return false
        }
    }
    return true
}

@ExperimentalContracts
fun <T> List<T>?.isNullOrEmpty(): Boolean {
    contract {
        returns(false) implies (this@isNullOrEmpty != null)
    }
    return this == null || this.isEmpty()
}

/**
 * DOWN truncates toward zero: 1.239.round(2) gives 1.23, and -1.239 gives -1.23.
 */
fun Double.round(precision: Int): Double = BigDecimal.valueOf(this).setScale(precision, RoundingMode.DOWN).toDouble()

fun Context.isAXSApp(): Boolean {
    val packageName = applicationContext.packageName
    return packageName == "com.belrelia.android" || packageName == "com.belrelia.android.debug"
}

/**
 * The receiver is evaluated and then discarded, and t is returned.
 */
infix fun <T> Any?.so(t: T) = t
