/*
 * Encodes bytes as standard Base64 on a single line, with no line breaks.
 */
package com.belrelia.sdk.core.utils.data.base64

import android.util.Base64

class Base64ByteEncoder : ByteEncoder {
    override fun encodeToString(input: ByteArray): String =
        Base64.encodeToString(input, Base64.NO_WRAP)
}
