/*
 * Four-part version value, ordered part by part from major to build.
 */
package com.belrelia.sdk.migrations

data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val build: Int
): Comparable<Version> {

    override fun compareTo(other: Version): Int {
        return when {
            major != other.major -> major.compareTo(other.major)
            minor != other.minor -> minor.compareTo(other.minor)
            patch != other.patch -> patch.compareTo(other.patch)
            else -> build.compareTo(other.build)
        }
    }
}
