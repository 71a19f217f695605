/*
 * The API's user, parcelable through Parcelize and read from JSON by Gson field names.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.galrotro.domain.common.model.LatLonLocation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the API returns it. LOGGED_OUT stands for no user.
 */
@Parcelize
data class AuthUser(
    @JvmField @SerializedName("id") val id: Int = 0,
    @SerializedName("username") val username: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String = "",
    @SerializedName("country") val country: String? = null,
    @SerializedName("location") val location: LatLonLocation? = null,
) : Parcelable {
    /**
     * Joins whichever names are present with a space: "Ada" and null give "Ada", and two nulls
     * give an empty string.
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")

    companion object {
        // Marked by id -1, which sets it apart from the default id 0.
        @JvmField
        val LOGGED_OUT = AuthUser(id = -1)
    }
}
