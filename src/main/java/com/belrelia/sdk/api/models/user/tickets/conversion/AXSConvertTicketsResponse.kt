/*
 * Carries the conversion reply's optional "error" string, which is nullable.
 */
package com.belrelia.sdk.api.models.user.tickets.conversion

import com.google.gson.annotations.SerializedName

class AXSConvertTicketsResponse(
    @SerializedName("error")
    val error: String?,
)
