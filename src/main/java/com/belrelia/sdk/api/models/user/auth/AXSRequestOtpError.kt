package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.google.gson.JsonParser

class AXSRequestOtpError : AXSAuthorizationApiError() {

    var maxRequestsReached: Boolean by map

    override fun parse(rawError: String?, code: Int) {
        message = parseMessage(rawError)

        // A 429 sets only maxRequestsReached and skips super.parse, so the general mapping never
        // runs for it.
        if (code == 429) {
            maxRequestsReached = true // no matter what the error message is
        } else {
            super.parse(rawError, code)
        }
    }

    // Try to extract the server error message from the generic JSON body
    private fun parseMessage(rawError: String?): String? {
        if (rawError == null) return null
        // A non-object body, a missing "message" key or invalid JSON gives null rather than
        // throwing.
        return try {
            JsonParser.parseString(rawError)
                .asJsonObject["message"]
                .asString
        } catch (e: Exception) {
            null
        }
    }
}
