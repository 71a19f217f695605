/*
 * Models a presale with text, icon and image URLs, optional start and expiry dates, an optional
 * access code and an optional auto-apply flag, all read from JSON by Gson. writeToParcel emits the
 * fields in a fixed sequence. createFromParcel must consume that sequence in exactly the same
 * order, or later fields shift into the wrong values.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiPresale(
    @SerializedName("body")
    val body: String,
    @SerializedName("expires_at")
    val expiresAt: Date?,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("starts_at")
    val startsAt: Date?,
    @SerializedName("title")
    val title: String,
    @SerializedName("is_auto_apply_access_code")
    val isAutoApplyAccessCode: Boolean? = false,
    @SerializedName("access_code")
    val accessCode: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(body)
        // writeSerializable accepts null, so a missing expiry date returns as null through the
        // Date? cast when read.
        out.writeSerializable(expiresAt)
        out.writeString(iconUrl)
        out.writeString(imageUrl)
        out.writeSerializable(startsAt)
        out.writeString(title)
        // A null flag is written as a single 0; otherwise 1 followed by the value
        if (isAutoApplyAccessCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAutoApplyAccessCode) 1 else 0)
        }
        // The access code may be null. writeString and readString carry null, so the reader takes
        // it without a non-null assertion.
        out.writeString(accessCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiPresale> =
            object : Parcelable.Creator<ApiPresale> {
                override fun createFromParcel(parcel: Parcel): ApiPresale {
                    // Required strings use !!, so a parcel holding null where one is expected
                    // throws. The flag reads one int, and a 0 means null. Otherwise it reads a
                    // second int, so true round-trips as 1,1 and false as 1,0. A null flag uses
                    // only one int, which keeps accessCode aligned.
                    return ApiPresale(
                        body = parcel.readString()!!,
                        expiresAt = parcel.readSerializable() as Date?,
                        iconUrl = parcel.readString()!!,
                        imageUrl = parcel.readString()!!,
                        startsAt = parcel.readSerializable() as Date?,
                        title = parcel.readString()!!,
                        isAutoApplyAccessCode = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        accessCode = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ApiPresale?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
