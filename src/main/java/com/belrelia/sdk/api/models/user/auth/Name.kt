/*
 * Nullable name parts; a null part makes the sign-in response fall back.
 */
package com.belrelia.sdk.api.models.user.auth

data class Name(
    val first: String?,
    val last: String?
)
