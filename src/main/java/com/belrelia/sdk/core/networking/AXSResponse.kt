/*
 * Holds decoded data or error, HTTP status code and headers.
 */
package com.belrelia.sdk.core.networking

data class AXSResponse<Data, Error>(val data: Data?, val error: Error?, val responseCode: Int, val headers: Map<String, String> = mapOf())
