/*
 * Turns a taxonomy string into one of four singleton profiles, each carrying four boolean flags
 * that subclasses override from the base-class defaults; the private Type enum serves only the
 * string lookup in fromType.
 */
package com.galrotro.domain.common.model.event

sealed class TaxonomyType {

    private enum class Type(val serializedName: String) {
        PGA("pga"),
        LPGA("lpga"),
        GOLF("golf"),
        PARKING("parking"),
        MUSIC_FESTIVAL("music_festival"),
    }

    /**
     * These defaults apply to Default and to any flag a subclass leaves alone, e.g. Parking keeps
     * showCheckoutHeader true.
     */
    open val viewportFilteringEnabled = true
    open val useUnmappedListRows = false
    open val showCheckoutHeader = true
    open val unmappedWithSectionOrRowImages = false

    object Default : TaxonomyType()

    object Golf : TaxonomyType() {
        override val viewportFilteringEnabled = false
        override val useUnmappedListRows = true
        override val showCheckoutHeader = false
    }

    object Parking : TaxonomyType() {
        override val viewportFilteringEnabled = false
        override val unmappedWithSectionOrRowImages = true
    }

    object MusicFestival : TaxonomyType() {
        override val viewportFilteringEnabled = false
        override val useUnmappedListRows = true
        override val showCheckoutHeader = false
    }

    companion object {

        /**
         * Null or unknown strings map to Default; "pga", "lpga" and "golf" all collapse to the
         * same Golf object.
         */
        fun fromType(typeString: String?): TaxonomyType {
            val type = Type.values().firstOrNull { it.serializedName == typeString }
            // The when over the nullable enum is exhaustive, so adding a Type entry forces a new
            // branch here.
            return when (type) {
                null -> Default
                Type.PARKING -> Parking
                Type.GOLF, Type.LPGA, Type.PGA -> Golf
                Type.MUSIC_FESTIVAL -> MusicFestival
            }
        }
    }
}
