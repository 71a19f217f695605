/*
 * Parcelable Gson model of another user, with an optional default image and a derived full name.
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Another user as transfers and suggestions show them.
 */
@Parcelize
data class SgUser(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("username") val username: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("images") val images: Images? = null,
) : Parcelable {
    @Parcelize
    data class Images(@SerializedName("default") val defaultImage: String? = null) : Parcelable

    /**
     * Joins whichever names are present with one space: first "A" and last null give "A"; both
     * null give an empty string.
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
