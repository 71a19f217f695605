/*
 * Wraps the single "default_primary_only" flag for the resale pill filter and carries it through a
 * Parcel as an int.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPillFilterShowOrHideResaleMetadata(
    @SerializedName("default_primary_only")
    val defaultPrimaryOnly: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel has no Boolean write here, so the flag is stored as the int 1 for true or 0 for
        // false.
        out.writeInt(if (defaultPrimaryOnly) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApiPillFilterShowOrHideResaleMetadata> =
                object : Parcelable.Creator<ApiPillFilterShowOrHideResaleMetadata> {
                    override fun createFromParcel(parcel: Parcel): ApiPillFilterShowOrHideResaleMetadata {
                        // Any non-zero int reads back as true, so the 1 or 0 written above returns
                        // the original value.
                        return ApiPillFilterShowOrHideResaleMetadata(parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<ApiPillFilterShowOrHideResaleMetadata?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
