/*
 * Extends the OTP error parsing: after the parent handles the raw body and code, message is
 * replaced with the body's own message field.
 */
package com.belrelia.sdk.api.models.user.bank

import com.belrelia.sdk.api.models.token.AXSOtpError
import com.google.gson.Gson

class AXSUserBankAccountApiError : AXSOtpError() {
    private data class Error(val message: String?)

    override fun parse(rawError: String?, code: Int) {
        super.parse(rawError, code)
        message = parseMessage(rawError)
    }

    /**
     * Returns null when the body is null, is not JSON of that shape, or has no message, so parse
     * then sets message to null.
     */
    private fun parseMessage(rawError: String?): String? {
        return try {
            val message = Gson().fromJson(rawError, Error::class.java)
            message?.message
        } catch (e: Exception) {
            null
        }
    }
}
