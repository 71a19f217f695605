package com.lantador.videoplayer

import android.util.Log

/**
 * Logs at warning level under one fixed tag, so video messages can be filtered.
 */
fun logVideo(message: String) {
	Log.w("MLSVIDEO", message)
}
