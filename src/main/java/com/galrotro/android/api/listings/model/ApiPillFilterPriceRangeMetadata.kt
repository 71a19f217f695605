/*
 * Holds two price ranges for a pill filter, one read from the JSON key "with_fees" and one from
 * "without_fees", and passes them between Android components as a Parcelable. Each range writes
 * itself into the same parcel in turn, and the creator reads them back in that order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPillFilterPriceRangeMetadata(
    @SerializedName("with_fees")
    val withFees: ApiPillFilterRangeMetadata,
    @SerializedName("without_fees")
    val withoutFees: ApiPillFilterRangeMetadata
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested ranges are written inline with no type marker or length, so reading must call
        // ApiPillFilterRangeMetadata.CREATOR directly rather than a generic parcelable read.
        withFees.writeToParcel(out, flags)
        withoutFees.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApiPillFilterPriceRangeMetadata>
                = object : Parcelable.Creator<ApiPillFilterPriceRangeMetadata> {
            override fun createFromParcel(parcel: Parcel): ApiPillFilterPriceRangeMetadata {
                // Kotlin evaluates arguments left to right, so the first range read becomes
                // withFees, matching the write order.
                return ApiPillFilterPriceRangeMetadata(
                    ApiPillFilterRangeMetadata.CREATOR.createFromParcel(parcel),
                    ApiPillFilterRangeMetadata.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ApiPillFilterPriceRangeMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
