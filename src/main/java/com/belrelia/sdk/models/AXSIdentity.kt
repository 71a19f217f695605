/*
 * The device identity that IdentityApi sends; axsAppId defaults to clientId, and every field after
 * it defaults to null.
 */
package com.belrelia.sdk.models

data class AXSIdentity(
    val clientId: String,
    val deviceId: String,
    val platform: String,
    val deviceType: String,
    val appVersion: String,
    val device: String?,
    val shortClientId: String,
    val axsAppId: String = clientId,
    val location: AXSLocation? = null,
    val profileId: String? = null,
    val externalIdentity: Map<String, String>? = null,
    val pushToken: String? = null
)
