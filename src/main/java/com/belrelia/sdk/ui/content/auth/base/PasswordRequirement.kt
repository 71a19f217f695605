package com.belrelia.sdk.ui.content.auth.base

/**
 * Each entry represents a specific password requirement in the validation process.
 *
 * @property validate A lambda function that validates a password against a requirement.
 */
enum class PasswordRequirement(val validate: (String, String) -> Boolean) {
    Uppercase({ s, _ -> s.any { it.isUpperCase() } }),
    Lowercase({ s, _ -> s.any { it.isLowerCase() } }),
    Number({ s, _ -> s.any { it.isDigit() } }),
    /**
     * Counts UTF-16 chars: "abcdefgh" passes, "abcdefg" fails.
     */
    Length({ s, _ -> s.length >= MIN_LENGTH }),
    /**
     * Only this entry reads the confirmation; the others ignore it.
     */
    Match({ s, confirm -> s == confirm });

    companion object {
        private const val MIN_LENGTH = 8
    }
}
