package com.galrotro.domain.common.constraint

import android.os.Parcel
import android.os.Parcelable

/**
 * a data class for a string that we don't want to log, such as:
 * - API keys
 * - short-lived tokens, such as OTPs
 * - PII
 */
data class ProtectedString(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    /**
     * This keeps value out of logs and string templates. equals, hashCode and copy still use the
     * real value.
     */
    override fun toString(): String = "[redacted]"

    class Creator : Parcelable.Creator<ProtectedString> {
        /**
         * A null read throws here; writeToParcel always writes the non-null value, so a matching
         * parcel has one.
         */
        override fun createFromParcel(parcel: Parcel) = ProtectedString(parcel.readString()!!)

        override fun newArray(size: Int): Array<ProtectedString?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectedString> = Creator()
    }
}

/** True for a string with text in it. */
fun ProtectedString?.isNotNullOrEmpty(): Boolean = !this?.value.isNullOrEmpty()
