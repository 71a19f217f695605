/*
 * A PLUS_ID user credential made of a token, a signature and a timestamp, all as strings.
 */
package com.belrelia.sdk.models.auth

data class AXSPlusIdUser(val token: String, val signature: String, val timestamp: String)
