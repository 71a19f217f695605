/*
 * Hands the host-supplied Logger to the graph and builds a CrashReporter that writes its reporting
 * calls as log lines on that same logger. The one exception is crash, which rethrows instead of
 * logging.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import dagger.Module
import dagger.Provides

/**
 * The host's logger, and a crash reporter that writes what it is given to that logger.
 */
@Module
class SdkLoggingModule(
    private val logger: Logger,
) {
    @Provides
    fun provideAndroidLogger(): Logger = logger

    @Provides
    fun provideCrashReporter(): CrashReporter = LoggerCrashReporter(logger)

    private class LoggerCrashReporter(private val logger: Logger) : CrashReporter {
        private val tag = "CrashReporter"

        override fun setAnalyticsSessionId(sessionIdString: String) = setString("session_id", sessionIdString)
        // Rethrows the throwable unchanged, so the caller fails instead of the error only being
        // logged.
        override fun crash(throwable: Throwable) = throw throwable
        override fun failsafe(throwable: Throwable) = logException(throwable)
        override fun logException(throwable: Throwable) = logger.e(tag, throwable.message, throwable)
        @Deprecated("", ReplaceWith("logException(throwable)"))
        override fun logExceptionDeprecated(throwable: Throwable?) = logger.e(tag, throwable?.message, throwable)
        // Logs, for example, "user: 42", or "user: null" when no identifier is given.
        override fun setUserIdentifier(identifier: Int?) = log("user: $identifier")
        override fun log(priority: Int, tag: String, msg: String) {
            // The message is dropped unless the logger accepts this priority. Accepted messages
            // still go out at info level, whatever the priority.
            if (logger.isLoggable(priority)) logger.i(tag, msg)
        }
        override fun log(msg: String) = logger.i(tag, msg)
        // Each key/value setter logs "key = value" under the CrashReporter tag; for example,
        // setInt("count", 3) logs "count = 3".
        override fun setString(key: String, value: String) = log("$key = $value")
        override fun setFloat(key: String, value: Float) = log("$key = $value")
        override fun setInt(key: String, value: Int) = log("$key = $value")
        override fun setLong(key: String, value: Long) = log("$key = $value")
        override fun setBool(key: String, value: Boolean) = log("$key = $value")
        override fun setDouble(key: String, value: Double) = log("$key = $value")
    }
}
