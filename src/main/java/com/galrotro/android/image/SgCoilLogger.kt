/*
 * Adapts Coil's logger to the SDK's Logger, routing each line to error, warning or debug output by
 * whether a throwable is attached and then by its priority.
 */
package com.galrotro.android.image

import android.util.Log
import coil.ImageLoader
import coil.util.Logger as CoilLogger
import com.galrotro.android.contract.Logger

/**
 * Sends Coil's log lines for this loader to the SDK's logger.
 */
fun ImageLoader.Builder.sgLogger(logger: Logger): ImageLoader.Builder = logger(
    object : CoilLogger {
        // Coil passes on only lines at this priority or higher, so verbose lines are dropped.
        override var level: Int = Log.DEBUG

        override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
            when {
                // A throwable wins over priority, so even a DEBUG line with an exception goes to
                // the error output.
                throwable != null -> logger.e(tag, message, throwable)
                // WARN and every higher priority, ERROR included, go to the warning output when
                // there is no throwable.
                priority >= Log.WARN -> logger.w(tag, message)
                else -> logger.d(tag, message)
            }
        }
    },
)
