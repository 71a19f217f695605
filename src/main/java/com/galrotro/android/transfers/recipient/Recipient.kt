/*
 * Models the possible targets of a transfer as one closed hierarchy that can be passed through
 * Android Parcels. There are five kinds: no recipient, a bare email or phone string, an SgUser, or
 * a local entry carrying an id, optional image and name. @Parcelize generates the Parcel code for
 * the data classes, while None writes its own.
 */
package com.galrotro.android.transfers.recipient

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import kotlinx.parcelize.Parcelize

sealed class Recipient : Parcelable {

    /**
     * None is an object, so its creator returns the existing singleton rather than building a new
     * instance.
     */
    object None : Recipient() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one int so that createFromParcel has a matching value to consume, which keeps
            // reads and writes balanced.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    data class Email(val address: String) : Recipient()

    @Parcelize
    data class Phone(val number: String) : Recipient()

    @Parcelize
    data class User(val user: SgUser) : Recipient()

    sealed class Local : Recipient() {
        abstract val id: Long
        abstract val imageUri: Uri?
        abstract val name: String
        /**
         * Inside Local, the names Email and Phone resolve to Local.Email and Local.Phone, not the
         * top-level classes. That makes this when exhaustive, and a new Local subclass needs a
         * branch here.
         */
        val handle: String
            get() = when (this) {
                is Email -> address
                is Phone -> number
            }

        @Parcelize
        data class Email(
            override val id: Long,
            override val imageUri: Uri?,
            override val name: String,
            val address: String
        ) : Local()

        @Parcelize
        data class Phone(
            override val id: Long,
            override val imageUri: Uri?,
            override val name: String,
            val number: String
        ) : Local()
    }
}
