/*
 * Defines a single crash-reporting sink: throwables at three severities, log lines, a user
 * identifier and typed key-value pairs. One process-wide instance lives in the companion's
 * crashReporter, which must be assigned before its first access.
 */
package com.galrotro.android.contract

interface CrashReporter {
    
    fun setAnalyticsSessionId(sessionIdString: String)

    fun crash(throwable: Throwable)

    fun failsafe(throwable: Throwable)

    fun logException(throwable: Throwable)

    @Deprecated(
        "This is a nullable form of logException for backward compatibility. " +
                "New uses of this should consider null to be undefined behavior",
        ReplaceWith("logException(throwable)")
    )
    fun logExceptionDeprecated(throwable: Throwable?)

    fun setUserIdentifier(identifier: Int?)

    fun log(priority: Int, tag: String, msg: String)
    fun log(msg: String)

    fun setString(key: String, value: String)
    fun setFloat(key: String, value: Float)
    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)

    fun setBool(key: String, value: Boolean)

    fun setDouble(key: String, value: Double)

    @SuppressWarnings("WeakerAccess")
    companion object {
        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var crashReporter: CrashReporter
    }
}
