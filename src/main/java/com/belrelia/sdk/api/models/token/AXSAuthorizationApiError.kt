/*
 * Flags a 401 response as unauthorized in the inherited map-backed state, and passes any other
 * status to the base parser.
 */
package com.belrelia.sdk.api.models.token

import androidx.annotation.Keep
import com.belrelia.sdk.core.networking.AXSApiError

@Keep
open class AXSAuthorizationApiError : AXSApiError() {

    var unauthorized: Boolean by map

    override fun parse(rawError: String?, code: Int) {
        if (code == 401) {
            this.unauthorized = true
        } else {
            super.parse(rawError, code)
        }
    }
}
