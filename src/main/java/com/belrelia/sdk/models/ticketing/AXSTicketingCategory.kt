/*
 * Maps integer category codes to named ticketing categories.
 */
package com.belrelia.sdk.models.ticketing

enum class AXSTicketingCategory(val code: Int) {
    Unknown(0),
    Art(1),
    Music(2),
    Sport(3);

    companion object {
        /**
         * Scans every constant in turn; any code without a match, including negatives, falls back
         * to Unknown instead of throwing.
         */
        fun fromValue(value: Int): AXSTicketingCategory {
            return values().firstOrNull { it.code == value } ?: Unknown
        }
    }
}
