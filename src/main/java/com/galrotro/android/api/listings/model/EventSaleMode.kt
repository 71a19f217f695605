package com.galrotro.android.api.listings.model

/**
 * How an event's tickets are sold, by the API's value; a value not listed here is UNKNOWN.
 */
enum class EventSaleMode(val value: String) {
    LISTINGS("listings"),
    BEST_AVAILABLE("best_available"),
    HYBRID_BEST_AVAILABLE("hybrid_best_available"),
    UNKNOWN("unknown");

    companion object {
        fun getEnumForValue(value: String?) = entries.find { it.value == value } ?: UNKNOWN
    }
}
