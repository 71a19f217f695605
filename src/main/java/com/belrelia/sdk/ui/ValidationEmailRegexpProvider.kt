/*
 * Supplies the email validation pattern from Constants as a no-argument function returning a
 * String.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.data.Constants

internal object ValidationEmailRegexpProvider : () -> String {
    override fun invoke(): String {
        return Constants.VALIDATION_EMAIL_REGEXP
    }
}
