/*
 * Models the pill filters of a listings API response as a closed set of data classes that Gson
 * fills by the JSON keys named in each SerializedName. Every variant exposes display, icon_url and
 * id through ApiPillFilterBase, and a few add a typed metadata object. Parcelize generates the
 * Parcelable code, so any filter can be written to a Parcel and read back. The Prompt subtree
 * groups a subset of variants so that callers can treat them as one case.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over ApiPillFilter must cover every subclass, including the
 * nested Prompt ones, or the compiler reports it as not exhaustive.
 */
sealed class ApiPillFilter : Parcelable, ApiPillFilterBase {

    /**
     * Carries no metadata, so only the shared display, icon and id describe it.
     */
    @Parcelize
    data class SpatialCollection(
        @SerializedName("display")
        override val display: String,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
    ) : ApiPillFilter(), Parcelable

    /**
     * The bounds use ApiPillFilterPriceRangeMetadata, which is a different type from the
     * ApiPillFilterRangeMetadata used by ExpectedValueRange.
     */
    @Parcelize
    data class PriceRange(
        @SerializedName("display")
        override val display: String,
        @SerializedName("metadata")
        val metadata: ApiPillFilterPriceRangeMetadata,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
    ) : ApiPillFilter(), Parcelable

    @Parcelize
    data class ExpectedValueRange(
        @SerializedName("display")
        override val display: String,
        @SerializedName("metadata")
        val metadata: ApiPillFilterRangeMetadata,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
    ) : ApiPillFilter(), Parcelable

    /**
     * Metadata comes first here, unlike its siblings; Gson matches by key, so JSON order is
     * irrelevant, but Parcelize writes and reads fields in constructor order.
     */
    @Parcelize
    data class ShowOrHideResale(
        @SerializedName("metadata")
        val metadata: ApiPillFilterShowOrHideResaleMetadata,
        @SerializedName("display")
        override val display: String,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
    ) : ApiPillFilter(), Parcelable

    @Parcelize
    data class Accessibility(
        @SerializedName("display")
        override val display: String,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
    ) : ApiPillFilter(), Parcelable

    @Parcelize
    data class WithFees(
        @SerializedName("display")
        override val display: String,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
        @SerializedName("metadata")
        val metadata: ApiPillFilterWithFeesMetadata,
    ) : ApiPillFilter(), Parcelable

    /**
     * The id comes before iconUrl here, so a positional call must pass the id second, unlike in
     * the other variants.
     */
    @Parcelize
    data class AccessCode(
        @SerializedName("display")
        override val display: String,
        @SerializedName("id")
        override val id: Long,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
    ) : ApiPillFilter(), Parcelable

    /**
     * Nested here but not a subclass of ApiPillFilter, so a when over filters never has to handle
     * it. Every parameter has a default, so a missing default_enabled key yields false.
     */
    @Parcelize
    data class ApiPillFilterWithFeesMetadata(
        @SerializedName("default_enabled")
        val defaultEnabled: Boolean = false,
    ) : Parcelable

    @Parcelize
    data class Other(
        @SerializedName("display")
        override val display: String,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
    ) : ApiPillFilter(), Parcelable

    /**
     * A single branch on is Prompt matches Quantity, Vip, Bundle and Prime together, while other
     * branches can still tell them apart by their concrete type.
     */
    sealed class Prompt : ApiPillFilter(), Parcelable {

        @Parcelize
        data class Quantity(
            @SerializedName("display")
            override val display: String,
            @SerializedName("icon_url")
            override val iconUrl: String? = null,
            @SerializedName("id")
            override val id: Long,
        ) : Prompt()

        @Parcelize
        data class Vip(
            @SerializedName("display")
            override val display: String,
            @SerializedName("icon_url")
            override val iconUrl: String? = null,
            @SerializedName("id")
            override val id: Long,
        ) : Prompt()

        @Parcelize
        data class Bundle(
            @SerializedName("display")
            override val display: String,
            @SerializedName("icon_url")
            override val iconUrl: String? = null,
            @SerializedName("id")
            override val id: Long,
        ) : Prompt()
    }

    // Declared at this level but still a prompt filter.
    @Parcelize
    data class Prime(
        @SerializedName("display")
        override val display: String,
        @SerializedName("icon_url")
        override val iconUrl: String? = null,
        @SerializedName("id")
        override val id: Long,
    ) : Prompt()
}
