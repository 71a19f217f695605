package com.belrelia.sdk.core.utils

import android.util.Log

/** Logging for the SDK: info, trace and error lines under a tag. */
object LogUtils {
    private const val DEFAULT_TAG = "AXSSDK"

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun t(message: String) {
        Log.v(DEFAULT_TAG, message)
    }

    fun e(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    fun fe(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    fun fe(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
