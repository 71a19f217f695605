package com.galrotro.android.contract

/**
 * Logging sink handed to the SDK; levels follow android.util.Log.
 */
interface Logger {
    fun isLoggable(logLevel: Int): Boolean
    fun v(tag: String, message: String?)
    fun d(tag: String, message: String?)
    fun i(tag: String, message: String?)
    fun w(tag: String, message: String?)
    fun e(tag: String, message: String?)
    fun e(tag: String, message: String?, t: Throwable?)
}
