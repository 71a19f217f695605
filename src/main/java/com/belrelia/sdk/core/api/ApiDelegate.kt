/*
 * Supplies API code with environment, app and client credentials, SDK token, region, host
 * resolution and an optional per-URL protection token.
 */
package com.belrelia.sdk.core.api

import com.belrelia.sdk.core.base.AXSEnvironment

interface ApiDelegate {

    fun getUrlProtectionToken(url: String): String?

    val env: AXSEnvironment

    val appId: String

    val clientId: String
    val shortClientId: Int
    val clientSecret: String

    val sdkToken: String

    val regionId: String
    val hostResolver: HostResolver
}
