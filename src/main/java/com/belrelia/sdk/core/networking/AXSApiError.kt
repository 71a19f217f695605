/*
 * Holds an API error as a map of boolean flags plus a message, which subclasses fill by overriding
 * parse from a raw body and status code; fill copies another error's flags and message into this
 * one.
 */
package com.belrelia.sdk.core.networking

open class AXSApiError : Throwable() {
    protected val map = HashMap<String, Boolean>().withDefault { false }
    override var message: String? = null
        protected set
    /**
     * True only while the map has no entries, even if every stored flag is false.
     */
    val undefined get() = map.values.none()

    open fun parse(rawError: String?, code: Int) {}

    /** The "error_description" (or "message") of a JSON error body, or null. */
    protected fun parseErrorDescription(rawError: String?): String? = try {
        com.google.gson.JsonParser.parseString(rawError).asJsonObject.let {
            (it.get("error_description") ?: it.get("message"))?.asString
        }
    } catch (e: Exception) {
        null
    }
    fun fill(src: AXSApiError?): AXSApiError {
        if (src != null) {
            map.putAll(src.map)
            message = src.message
        }

        return this
    }
}
