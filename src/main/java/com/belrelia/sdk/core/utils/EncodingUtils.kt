/*
 * Hashes a string's UTF-8 bytes with MD5 or SHA-256 and returns the digest as lowercase hex, two
 * characters per byte.
 */
package com.belrelia.sdk.core.utils

import java.security.MessageDigest

fun String.md5() = hashString(this, "MD5")

fun String.sha256() = hashString(this, "SHA-256")

private fun hashString(input: String, algorithm: String): String {
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })
}
