package com.belrelia.sdk.models

enum class AXSSearchCategory(val key: String) {
    Event("event"), Artist("artist"), Venue("venue"), Unknown("");

    companion object {
        fun fromKey(key: String): AXSSearchCategory = values().find { it.key.equals(key, true) } ?: Unknown
    }
}
