/*
 * Reads a "message" field from a listing failure's raw JSON error body and stores it before the
 * base class parses the rest.
 */
package com.belrelia.sdk.api.models.user.tickets.listing

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.google.gson.Gson

class AXSListingFailedError : AXSAuthorizationApiError() {
    override fun parse(rawError: String?, code: Int) {
        val message: String? = try {
            val error = Gson().fromJson(rawError, Error::class.java)
            error?.message
        } catch (e: Throwable) {
            null
        }
        this.message = message
        super.parse(rawError, code)
    }

    private data class Error(
        val message: String?
    )
}
