/*
 * Personal and address details of a PLUS_ID account, sent as thirdPartyData in
 * FillPlusIdDetailsPayload; gender, address2 and phone2 are optional.
 */
package com.belrelia.sdk.models.auth

data class AXSPlusIdUserDetails(
    val firstName: String,
    val firstNameAlt: String,
    val lastName: String,
    val lastNameAlt: String,
    val gender: String?,
    val birthDay: String,
    val country: String,
    val zipCode: String,
    val prefectureName: String,
    val city: String,
    val address1: String,
    val address2: String?,
    val phone1: String,
    val phone2: String?
)
