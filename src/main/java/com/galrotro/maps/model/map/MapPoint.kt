/*
 * A venue map coordinate that writes itself to a Parcel as two doubles.
 */
package com.galrotro.maps.model.map

import android.os.Parcel
import android.os.Parcelable

/** A point of the venue map's geometry. */
data class MapPoint(val x: Double, val y: Double) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(x)
        parcel.writeDouble(y)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapPoint> {
            // Kotlin evaluates arguments left to right, so the first double read becomes x, the
            // same order writeToParcel uses.
            override fun createFromParcel(parcel: Parcel) = MapPoint(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<MapPoint?> = arrayOfNulls(size)
        }
    }
}
