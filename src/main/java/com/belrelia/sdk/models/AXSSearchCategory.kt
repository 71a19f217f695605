/*
 * Search result kinds; fromKey ignores case, so "ARTIST" gives Artist, and any unknown key gives
 * Unknown.
 */
package com.belrelia.sdk.models

enum class AXSSearchCategory(val id: Int, val key: String) {
    Event(1, "event"), Artist(2, "artist"), Venue(3, "venue"), Unknown(0, "");

    companion object {
        fun fromKey(key: String): AXSSearchCategory = values().find { it.key.equals(key, true) } ?: Unknown
    }
}
