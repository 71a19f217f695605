/*
 * Gson-mapped result whose errorMsg is read from the error_description key.
 */
package com.belrelia.sdk.api.models.user.auth

import com.google.gson.annotations.SerializedName

data class AXSResetPasswordResponse(
    val error: Boolean,
    @SerializedName("error_description")
    val errorMsg: String?
)
