/*
 * An account phone number, split into an integer country code and the number; id defaults to null.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSAccountPhoneNumber(
    val id: String? = null,
    val countryCode: Int,
    val number: String
) : Serializable
