/*
 * Carries a max and min Long for a pill filter range, read from JSON by Gson and flattened into a
 * Parcel as two consecutive longs.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPillFilterRangeMetadata(
    @SerializedName("max_value")
    val maxValue: Long,
    @SerializedName("min_value")
    val minValue: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The max value is written before the min value, and the reader assigns values by
        // position. For example, max 500 and min 100 are written as 500 then 100 and come back
        // unchanged.
        out.writeLong(maxValue)
        out.writeLong(minValue)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApiPillFilterRangeMetadata> =
            object : Parcelable.Creator<ApiPillFilterRangeMetadata> {
                override fun createFromParcel(parcel: Parcel): ApiPillFilterRangeMetadata {
                    // Arguments are evaluated left to right, so the first readLong fills maxValue.
                    return ApiPillFilterRangeMetadata(parcel.readLong(), parcel.readLong())
                }

                override fun newArray(size: Int): Array<ApiPillFilterRangeMetadata?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
