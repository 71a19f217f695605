/*
 * Holds one recent contact's name and email, mapped by Gson from capitalized JSON keys.
 */
package com.belrelia.sdk.api.models.user

import com.google.gson.annotations.SerializedName

data class AXSRecentContact(
        @SerializedName("FirstName") val firstName: String,
        @SerializedName("LastName") val lastName: String,
        @SerializedName("EmailAddress") val emailAddress: String
)
