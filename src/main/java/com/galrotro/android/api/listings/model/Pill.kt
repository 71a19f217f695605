package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter pill shown above the listings, with what it does in [data].
 */
data class Pill(
    val id: Long,
    val displayName: String,
    val iconUrl: String?,
    val data: PillData,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeString(iconUrl)
        // With its class name: PillData's subtypes carry no tag of their own.
        dest.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<Pill> {
        override fun createFromParcel(source: Parcel) = Pill(
            id = source.readLong(),
            displayName = source.readString()!!,
            iconUrl = source.readString(),
            data = source.readParcelable(Pill::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<Pill>(size)
    }
}
