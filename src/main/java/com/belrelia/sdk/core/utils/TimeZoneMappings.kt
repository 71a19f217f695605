package com.belrelia.sdk.core.utils

/**
 * Helper for converting timezone abbreviations to IANA identifiers
 */
object TimeZoneMappings {
    
    /**
     * Get IANA timezone identifier from abbreviation
     * @param timeZoneAbbreviation The timezone abbreviation (e.g., "EDT", "PDT")
     * @return IANA timezone identifier or null if not found
     */
    fun getTimeZoneIdentifier(timeZoneAbbreviation: String): String? {
        // Matching is exact and case-sensitive, so lowercase or padded input returns null.
        // Daylight and standard abbreviations share one zone, whose rules set the offset.
        return when (timeZoneAbbreviation) {
            "PDT", "PST" -> "America/Los_Angeles"
            "MDT", "MST" -> "America/Denver"
            "CDT", "CST" -> "America/Chicago"
            "EDT", "EST" -> "America/New_York"
            "JST" -> "Asia/Tokyo"
            else -> null
        }
    }
}
