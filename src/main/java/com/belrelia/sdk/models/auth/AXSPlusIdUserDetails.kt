package com.belrelia.sdk.models.auth

data class AXSPlusIdUserDetails(
    val firstName: String,
    val firstNameAlt: String,
    val lastName: String,
    val lastNameAlt: String,
    val gender: String,
    val birthday: String,
    val country: String,
    val zipCode: String,
    val prefecture: String,
    val city: String,
    val address1: String,
    val address2: String?,
    val phoneNumber1: String,
    val phoneNumber2: String?
)
