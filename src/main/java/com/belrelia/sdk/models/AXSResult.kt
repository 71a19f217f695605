/*
 * Holds the data and the error of a result, both null by default; nothing stops both from being
 * set or both from being null.
 */
package com.belrelia.sdk.models

data class AXSResult<T, E>(val data: T? = null, val error: E? = null)
