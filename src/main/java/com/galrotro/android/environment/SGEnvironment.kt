package com.galrotro.android.environment

/**
 * The SDK ships as a release build.
 */
object SGEnvironment {
    fun isDevBuild(): Boolean = false
}
