/*
 * File-private Gson model of an error body; description and message may each be absent.
 */
package com.belrelia.sdk.api.models.user

import com.google.gson.annotations.SerializedName

private data class Error(
        @SerializedName("error_description") val errorDescription: String?,
        @SerializedName("message") val message: String?
)
