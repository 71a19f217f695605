/*
 * Holds small extension helpers that configure or copy an AXSApiError while keeping its concrete
 * type for chaining, wrap a response in a request, and read typed optional values from a Gson
 * JsonObject, returning null for a missing or JSON-null key.
 */
package com.belrelia.sdk.core.api

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject

inline fun <T : AXSApiError> T.with(config: T.() -> Unit): T {
    config()
    return this
}

/**
 * Copies fields from base into the receiver through fill, so a subtype instance comes back with
 * its own type.
 */
inline fun <T : AXSApiError> T.from(base: AXSApiError): T {
    this.fill(base)
    return this
}

fun <Data, Error> AXSResponse<Data, Error>.toRequest() = AXSRequest(this)

/**
 * Returns the converted value for [key], or null when the key is absent or holds JSON null.
 */
fun <T> JsonObject.opt(key: String, converter: (JsonElement) -> T?): T? {
    return if (this.has(key))
        with(get(key)) { this?.takeIf { !it.isJsonNull }?.let(converter) }
    else null
}

/**
 * The primitive readers let Gson throw when the value cannot convert, for example an object stored
 * under the key.
 */
fun JsonObject.optString(key : String) = opt(key) { it.asString }
fun JsonObject.optBoolean(key : String) = opt(key) { it.asBoolean }
fun JsonObject.optInt(key : String) = opt(key) { it.asInt }
fun JsonObject.optFloat(key: String) = opt(key) { it.asFloat }
fun JsonObject.optDouble(key: String) = opt(key) { it.asDouble }
fun JsonObject.optLong(key: String) = opt(key) { it.asLong }
/**
 * A value of another JSON kind yields null here instead of throwing.
 */
fun JsonObject.optJsonObject(key: String) = opt(key) { if (it.isJsonObject) it.asJsonObject else null }
fun JsonObject.optJsonArray(key: String) = opt(key) { if (it.isJsonArray) it.asJsonArray else null }
fun JsonObject.optNumber(key: String) = opt(key) { it.asNumber }
