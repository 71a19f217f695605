package com.belrelia.sdk.migrations.version

import com.belrelia.sdk.migrations.Version

/**
 * Reads "major.minor.patch.build"; missing or non-numeric parts count as 0, so "5.2" is 5.2.0.0
 * and a blank string is 0.0.0.0.
 */
class VersionParser {
    fun parse(version: String): Version {
        val parts = version.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        return Version(
            parts.getOrElse(0) { 0 },
            parts.getOrElse(1) { 0 },
            parts.getOrElse(2) { 0 },
            parts.getOrElse(3) { 0 }
        )
    }
}
