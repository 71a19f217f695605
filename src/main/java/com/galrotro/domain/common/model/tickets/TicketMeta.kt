package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable

/**
 * One label/value line of a ticket's details. Written inline by its holder, so its CREATOR is read
 * directly.
 */
data class TicketMeta(
    val type: Type?,
    val label: String?,
    val value: String?,
) : Parcelable {
    /** The kinds of line are named by the server; code selects by the ones it knows. */
    enum class Type

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type?.name)
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketMeta> = object : Parcelable.Creator<TicketMeta> {
            override fun createFromParcel(parcel: Parcel) = TicketMeta(
                parcel.readString()?.let { Type.valueOf(it) },
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TicketMeta>(size)
        }
    }
}
