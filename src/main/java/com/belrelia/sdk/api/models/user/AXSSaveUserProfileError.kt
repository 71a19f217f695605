/*
 * Parses a save-profile error, taking message from the raw error's description before the parent
 * parse runs.
 */
package com.belrelia.sdk.api.models.user

import com.belrelia.sdk.api.models.token.AXSOtpError

class AXSSaveUserProfileError : AXSOtpError() {

    override fun parse(rawError: String?, code: Int) {
        message = parseErrorDescription(rawError)
        super.parse(rawError, code)
    }

}
