/*
 * Supplies Constants.VALIDATION_EMAIL_REGEXP as a no-argument function.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.data.Constants

internal object TransferFlashTicketsEmailRegexp: () -> String {
    override fun invoke(): String {
        return Constants.VALIDATION_EMAIL_REGEXP
    }
}
