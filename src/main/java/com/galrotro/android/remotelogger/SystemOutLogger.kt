/*
 * Implements the Logger contract by writing each call to standard output as one "level/tag:
 * message" line, with no level filtering.
 */
package com.galrotro.android.remotelogger

import com.galrotro.android.contract.Logger

class SystemOutLogger : Logger {
    override fun isLoggable(logLevel: Int): Boolean {
        return true
    }

    override fun v(tag: String, message: String?) {
        println('V', tag, message)
    }

    override fun w(tag: String, message: String?) {
        println('W', tag, message)
    }

    override fun d(tag: String, message: String?) {
        println('D', tag, message)
    }

    override fun i(tag: String, message: String?) {
        println('I', tag, message)
    }

    override fun e(tag: String, message: String?) {
        println('E', tag, message)
    }

    override fun e(tag: String, message: String?, t: Throwable?) {
        println('E', tag, message)
        t?.printStackTrace()
    }

    /**
     * Formats, for example, level 'W', tag "Net" and a null message as "W/Net: null", since
     * String.format renders null as the text null.
     */
    private fun println(level: Char, tag: String, message: String?) {
        System.out.println(String.format("%s/%s: %s", level, tag, message))
    }
}
