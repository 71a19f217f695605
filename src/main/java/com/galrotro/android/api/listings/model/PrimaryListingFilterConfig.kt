/*
 * Carries the server's settings for the primary listing filter, which Gson reads from JSON using
 * the SerializedName keys, and passes them between Android components as a Parcelable. Parceling
 * writes the enum as its constant name and the two flags as ints, and CREATOR reads them back in
 * that same order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Configuration of the primary listing filter.
 *
 * `filter_default` is the default filter value, either "all" or "primary_only".
 *
 * `show_primary_filter` denotes whether the client should show the filter.
 */
public data class PrimaryListingFilterConfig(
    @SerializedName("filter_default")
    val filterDefault: PrimaryFilterDefault,

    @SerializedName("mark_primary_listings")
    val displayPrimarySecondaryDisambiguation: Boolean,

    @SerializedName("show_primary_filter")
    val showPrimaryFilter: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Kotlin constant name, such as "PRIMARY_ONLY", is written rather than the JSON value
        // "primary_only", so valueOf on the reading side can match it.
        dest.writeString(filterDefault.name)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (displayPrimarySecondaryDisambiguation) 1 else 0)
        dest.writeInt(if (showPrimaryFilter) 1 else 0)
    }

    public enum class PrimaryFilterDefault {
        @SerializedName("all")
        ALL,

        @SerializedName("primary_only")
        PRIMARY_ONLY,
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PrimaryListingFilterConfig> = object : Parcelable.Creator<PrimaryListingFilterConfig> {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and the
            // !! throws if the string read is null.
            override fun createFromParcel(source: Parcel): PrimaryListingFilterConfig = PrimaryListingFilterConfig(
                filterDefault = PrimaryFilterDefault.valueOf(source.readString()!!),
                displayPrimarySecondaryDisambiguation = source.readInt() != 0,
                showPrimaryFilter = source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<PrimaryListingFilterConfig?> = arrayOfNulls(size)
        }
    }
}
