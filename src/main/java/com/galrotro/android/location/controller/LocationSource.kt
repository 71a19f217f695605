package com.galrotro.android.location.controller

/**
 * Provenance information for where a location came from.
 */
enum class LocationSource(val serializedName: String) {
    /**
     * Full automated location
     */
    AUTO_LOCATE("auto_locate"),

    /**
     * User kicked off auto-locate request
     */
    USER_AUTO_LOCATE("user_auto_locate"),

    /**
     * Traditional user location input path
     */
    USER_INPUT("user_input"),

    /**
     * For use when the real source does not fall into an above category
     */
    UNKNOWN("unknown")
    ;

    companion object {
        /**
         * Matching is exact. A null or unrecognized name falls back to UNKNOWN rather than
         * throwing.
         */
        fun fromSerializedName(serializedName: String?): LocationSource {
            return values().firstOrNull { it.serializedName == serializedName } ?: UNKNOWN
        }
    }
}
