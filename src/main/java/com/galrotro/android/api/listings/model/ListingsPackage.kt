package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The package a listing is sold as (the package-type pills filter by it). Parceled by name.
 */
enum class ListingsPackage : Parcelable {
    VIP, PRIME, BUNDLE;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<ListingsPackage> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ListingsPackage>(size)
    }
}
