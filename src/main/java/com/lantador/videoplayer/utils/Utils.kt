/*
 * Provides helpers for device size, the system auto-rotate setting and formatting playback time.
 */
package com.lantador.videoplayer.utils

import android.content.ContentResolver
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.Settings

/**
 * The comparison is ">=", so both large and xlarge screen sizes count as tablets.
 */
fun isTabletUtil(resources: Resources): Boolean {
    return ((resources.configuration.screenLayout
            and Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE)
}

/**
 * A value of 1 means auto-rotate is on. getInt without a default throws SettingNotFoundException
 * if the setting is absent.
 */
fun isOrientationLocked(contentResolver: ContentResolver): Boolean {
    return Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) != 1
}

/**
 * Leftover milliseconds are dropped and minutes never roll into hours. For example, 125000 gives
 * "02:05" and 3725000 gives "62:05".
 */
fun parseMillisToTimeDisplay(ms: Long): String {
    val total_secs = ms / 1000
    val total_mins = total_secs / 60
    val seconds: Long = total_secs % 60
    var minutes = "$total_mins"

    if (total_mins < 10) {
        minutes = "0$total_mins"
    }

    val secondsText = if (seconds < 10) "0$seconds" else "$seconds"
    return "$minutes:$secondsText"
}
