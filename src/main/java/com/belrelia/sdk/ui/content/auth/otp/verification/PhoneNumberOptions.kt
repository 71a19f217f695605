/*
 * Bundles a phone number, country code, three optional nullable strings and a resend count into
 * one Java-serializable value.
 */
package com.belrelia.sdk.ui.content.auth.otp.verification

import java.io.Serializable

data class PhoneNumberOptions(
    val phoneNumber: String,
    val countryCode: Int,
    val phoneId: String?,
    val loginHash: String?,
    val mfaToken: String?,
    val codeResendsCount: Int,
) : Serializable
