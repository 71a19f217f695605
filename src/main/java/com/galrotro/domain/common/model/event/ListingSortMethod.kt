/*
 * Maps a sort-order string to an enum value, falling back to deal score when the string is null or
 * matches no entry.
 */
package com.galrotro.domain.common.model.event

enum class ListingSortMethod(val serializedName: String) {

    SORT_BY_DEAL_SCORE("deal_score"),

    SORT_BY_PRICE("price"),

    SORT_BY_BEST_SEAT("best_seat");

    companion object {
        @JvmStatic
        fun fromSerializedName(serializedName: String?): ListingSortMethod {
            values().forEach {
                if (it.serializedName == serializedName) return it
            }

            // Default
            return SORT_BY_DEAL_SCORE
        }
    }
}
