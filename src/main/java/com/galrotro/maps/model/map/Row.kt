/*
 * Row is a parcelable venue geometry made of a position, an optional center and a list of rings of
 * MapPoint, with Gson filling _points from the JSON key "points". writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, because the parcel carries no field names. Each
 * nullable field is preceded by a flag, 0 for null and 1 for present. The rings are written as a
 * ring count, then each ring as its point count followed by its points.
 */
package com.galrotro.maps.model.map

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Row(
    var position: Int = 0,
    override val center: MapPoint? = null,
    @SerializedName("points") val _points: List<List<MapPoint>>? = null,
) : VenueGeometry(), Parcelable {
    /**
     * Lazy, so a null _points left by Gson reads as an empty list. The raw nullable _points is
     * what gets parcelled, so null and empty stay distinct across a round trip.
     */
    override val points: List<List<MapPoint>> by lazy { _points.orEmpty() }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        if (center == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            center.writeToParcel(parcel, flags)
        }

        if (_points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_points.size)
            _points.forEach {
                parcel.writeInt(it.size)
                it.forEach { point ->
                    point.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Row> {
            override fun createFromParcel(parcel: Parcel): Row {
                val position = parcel.readInt()
                val center = parcel.readInt().let {
                    if (it == 0) null else MapPoint.CREATOR.createFromParcel(parcel)
                }
                // Example: two rings of 3 and 4 points are read as flag 1, count 2, count 3 with
                // three points, then count 4 with four points.
                val points = parcel.readInt().let {
                    if (it == 0) return@let null
                    val ringCount = parcel.readInt()
                    val rings = arrayListOf<List<MapPoint>>()
                    for (i in 0 until ringCount) {
                        val pointCount = parcel.readInt()
                        val ring = arrayListOf<MapPoint>()
                        for (j in 0 until pointCount) {
                            ring.add(MapPoint.CREATOR.createFromParcel(parcel))
                        }
                        rings.add(ring)
                    }
                    rings
                }

                return Row(
                    position = position,
                    _points = points,
                    center = center
                )
            }

            override fun newArray(size: Int): Array<Row?> = arrayOfNulls(size)
        }
    }
}
