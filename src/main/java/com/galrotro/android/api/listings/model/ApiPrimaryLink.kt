/*
 * Describes a link with a display name, logo and retina logo, provider and URL, all non-null
 * strings read from JSON by Gson. writeToParcel writes the five strings in declaration order.
 * createFromParcel reads them back in that same order, so both lists must change together.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPrimaryLink(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("retina_logo")
    val retinaLogo: String,
    @SerializedName("url")
    val url: String
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // All five fields are strings. If two writes were swapped, nothing would fail, but the
        // values would silently land in each other's fields when read.
        out.writeString(displayName)
        out.writeString(logo)
        out.writeString(provider)
        out.writeString(retinaLogo)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiPrimaryLink> =
            object : Parcelable.Creator<ApiPrimaryLink> {
                override fun createFromParcel(parcel: Parcel): ApiPrimaryLink {
                    // Named arguments are evaluated in the order they are written, so the reads
                    // run from displayName to url. Each !! throws if the parcel held a null string
                    // in that position.
                    return ApiPrimaryLink(
                        displayName = parcel.readString()!!,
                        logo = parcel.readString()!!,
                        provider = parcel.readString()!!,
                        retinaLogo = parcel.readString()!!,
                        url = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ApiPrimaryLink?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
