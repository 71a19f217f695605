/*
 * Interface for turning raw bytes into text, so the encoding implementation can be swapped.
 */
package com.belrelia.sdk.core.utils.data.base64

interface ByteEncoder {
    fun encodeToString(input: ByteArray): String
}
