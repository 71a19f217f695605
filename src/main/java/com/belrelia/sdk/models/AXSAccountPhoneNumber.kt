package com.belrelia.sdk.models

import java.io.Serializable

data class AXSAccountPhoneNumber(
    val id: String? = null,
    val countryCode: String,
    val number: String
) : Serializable
