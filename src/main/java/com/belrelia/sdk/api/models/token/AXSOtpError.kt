/*
 * Sorts an error response by the numeric code in its body: a 403 with code 1 flags a required OTP
 * session token, and a 403 with code 2 flags a protection token. Anything else goes to the parent
 * parser.
 */
package com.belrelia.sdk.api.models.token

import androidx.annotation.Keep
import com.google.gson.JsonParser

@Keep
open class AXSOtpError : AXSAuthorizationApiError() {

    var otpSessionTokenRequired: Boolean by map
        private set

    var otpProtectionTokenRequired: Boolean by map
        private set

    override fun parse(rawError: String?, code: Int) {
        val codeInt = rawError?.let { parseCode(it) }
        // Both checks need status 403. For example, status 401 with body code 1 skips them, and
        // the parent then sets unauthorized instead.
        if (code == 403 && codeInt != null && codeInt == 1) {
            this.otpSessionTokenRequired = true
        } else if (code == 403 && codeInt != null && codeInt == 2) {
            this.otpProtectionTokenRequired = true
        } else {
            super.parse(rawError, code)
        }
    }

    // Reads the numeric "code" field of the error body; null if it is missing or not JSON.
    private fun parseCode(err: String): Int? {
        return try {
            JsonParser.parseString(err).asJsonObject.get("code").asInt
        } catch (e: Throwable) {
            null
        }
    }
}
