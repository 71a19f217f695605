/*
 * Turns a failed sign-in response into flags. parse first pulls a server message out of the raw
 * JSON body. It then sets one flag from the status code, or defers to the base class for codes it
 * does not handle. All flags live in the inherited map, and their setters are internal to the
 * module.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.google.gson.Gson

class AXSSignInError : AXSAuthorizationApiError() {

    // set for 400 and 404 responses
    var invalidCredentials: Boolean by map
        internal set

    var distilBlocked: Boolean by map
        internal set

    var backDoor: Boolean by map
        internal set

    // set by AuthFlow for the step that failed
    var updatePasswordError: Boolean by map
        internal set
    var marketingConsentTokenError: Boolean by map
        internal set
    var sendMigrateEmailError: Boolean by map
        internal set
    var sendMigrateEmailApiError: Boolean by map
        internal set
    var verificationTokenError: Boolean by map
        internal set
    var flashAccountTokenError: Boolean by map
        internal set
    var checkPlusIdStatusError: Boolean by map
        internal set
    var fillPlusIdError: Boolean by map
        internal set
    var removeRequirementError: Boolean by map
        internal set
    var continueUserSessionError: Boolean by map
        internal set
    var tryToFinishStateError: Boolean by map
        internal set

    override fun parse(rawError: String?, code: Int) {
        // The message is parsed before the status check, so it is read for every code.
        message = parseMessage(rawError)

        when (code) {
            400, 404 -> invalidCredentials = true
            403 -> distilBlocked = true
            412 -> backDoor = true
            else -> super.parse(rawError, code) // map to more general error
        }
    }

    // Try to extract the server error message from the generic JSON body
    private fun parseMessage(rawError: String?): String? {
        if (rawError == null) return null
        return try {
            // Gson gives null for an empty body, which yields a null message; codeMessage wins
            // when both keys exist, e.g. {"codeMessage":"A","message":"B"} gives "A".
            Gson().fromJson(rawError, Error::class.java)?.let { body ->
                body.codeMessage ?: body.message
            }
        } catch (e: Exception) {
            // A malformed or non-object body leaves the message null instead of failing parse.
            null
        }
    }

    /**
     * Property names must match the JSON keys, since no SerializedName is used.
     */
    private data class Error(val codeMessage: String?, val message: String?)
}
