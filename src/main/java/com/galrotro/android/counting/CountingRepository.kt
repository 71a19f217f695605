package com.galrotro.android.counting

import android.content.SharedPreferences

/**
 * Counters kept in the geofencing preferences.
 */
class CountingRepository(
    private val sharedPreferences: SharedPreferences,
)
