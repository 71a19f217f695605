package com.galrotro.api.model.image

import android.os.Parcel
import android.os.Parcelable

/**
 * A promotion's images. No field of it is read here, so it carries none; it writes nothing to a
 * parcel, and any two are equal.
 */
class Image : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    override fun equals(other: Any?) = other is Image
    override fun hashCode() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel) = Image()
            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}
