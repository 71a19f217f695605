/*
 * Generates a PKCE verifier from random bytes and derives its challenge by hashing it, and both
 * are encoded the same way.
 */
package com.galrotro.android.sdk.auth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636): a random verifier and its S256 challenge.
 */
internal object CodeVerifierUtil {
    /**
     * Base64url without line breaks or '=' padding.
     */
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun generateRandomCodeVerifier(): String {
        // 64 bytes encode to 86 characters.
        val bytes = ByteArray(64)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, FLAGS)
    }

    /**
     * SHA-256 gives 32 bytes, encoding to 43 characters.
     */
    fun deriveCodeVerifierChallenge(codeVerifier: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)), FLAGS)

    fun getCodeVerifierChallengeMethod(): String = "S256"
}
