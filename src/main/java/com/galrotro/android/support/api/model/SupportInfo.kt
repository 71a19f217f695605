/*
 * Models the support_info source and reply. Each source name must also be a SupportOrigin name,
 * because the category screen maps an origin with valueOf.
 */
package com.galrotro.android.support.api.model

import com.google.gson.annotations.SerializedName

enum class SupportSource(val apiValue: String) {
    MY_TICKETS("my_tickets"),
    EVENT_TICKETS("event_tickets"),
}

data class SupportInfoResponse(
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("url") val url: String? = null,
)
