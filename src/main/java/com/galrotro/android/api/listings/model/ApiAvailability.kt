package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The event's ticket availability as the API sends it. Nothing reads its content, so it holds none.
 */
class ApiAvailability : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ApiAvailability> {
        override fun createFromParcel(source: Parcel) = ApiAvailability()
        override fun newArray(size: Int) = arrayOfNulls<ApiAvailability>(size)
    }
}
