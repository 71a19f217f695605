package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An experiment the listings response takes part in. Nothing reads its content, so it holds none.
 */
class Experiment : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<Experiment> {
        override fun createFromParcel(source: Parcel) = Experiment()
        override fun newArray(size: Int) = arrayOfNulls<Experiment>(size)
    }
}
