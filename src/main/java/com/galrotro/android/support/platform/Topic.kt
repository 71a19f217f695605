/*
 * A topic parcels itself by hand. writeToParcel writes the name, the sub-name, the category count
 * and then each category. CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.galrotro.android.support.platform

import android.os.Parcel
import android.os.Parcelable

/**
 * A subject the user needs help with, and the categories of help it offers.
 */
data class Topic(
    val name: String,
    val subName: String?,
    val categories: List<SupportCategory>,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic =
            Topic(
                parcel.readString()!!,
                parcel.readString(),
                ArrayList<SupportCategory>().apply {
                    // Reads the count written before the categories, then that many entries. It
                    // uses Topic's class loader so the SupportCategory subclasses resolve, and a
                    // null entry throws.
                    repeat(parcel.readInt()) { add(parcel.readParcelable(Topic::class.java.classLoader)!!) }
                },
            )

        override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(subName)
        out.writeInt(categories.size)
        categories.forEach { out.writeParcelable(it, flags) }
    }
}
