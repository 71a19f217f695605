package com.galrotro.android.api.listings.model

/**
 * A listing's deal quality as the API numbers it, from 1 (best) up; any other number is UNKNOWN.
 */
enum class DealQualityBucket(val apiValue: Long) {
    GREAT(1),
    GOOD(2),
    FAIR(3),
    POOR(4),
    UNKNOWN(0),
}
