/*
 * Internal Gson payloads for adding, deleting and funding bank accounts and for listing and adding
 * credit cards. financialServicesId is a String when a bank account is added but a Long when one
 * is deleted or funds are transferred. memberId is a String in GetCreditCardsPayload but a Long in
 * AddCreditCardPayload.
 */
package com.belrelia.sdk.repositories.impl.user.bank

/** Request bodies of the bank account, funds transfer and credit card calls. */
internal data class AddBankAccountPayload(
    val financialServicesId: String,
    val first: String,
    val last: String,
    val routingNumber: String,
    val accountNbr: String,
    val accountType: String,
    val address1: String,
    val address2: String?,
    val postalCode: String,
    val state: String,
    val city: String
)

/**
 * The account is named by settlementMethodId together with the numeric financialServicesId.
 */
internal data class DeleteBankAccountPayload(val financialServicesId: Long, val settlementMethodId: String)

/**
 * amount is a Float, and specialInstructions may be null.
 */
internal data class TransferFundsPayload(
    val financialServicesId: Long,
    val settlementMethodId: String,
    val amount: Float,
    val specialInstructions: String?
)

internal data class GetCreditCardsPayload(
    val accessToken: String?,
    val email: String,
    val methodType: String,
    val path: String,
    val memberId: String,
    val regionId: String
)

/**
 * The card fields are nested under the key param, in singular form.
 */
internal data class AddCreditCardPayload(
    val accessToken: String?,
    val email: String,
    val methodType: String,
    val path: String,
    val memberId: Long,
    val regionId: String,
    val param: AddCreditCardParamPayload
)

/**
 * cardNumber is a Long here while AXSAddCreditCardInfo holds it as a String, so the value must be
 * converted to a number before this payload can be built.
 */
internal data class AddCreditCardParamPayload(
    val countryId: String,
    val address1: String,
    val address2: String?,
    val postalCode: String,
    val activityType: Int,
    val state: String?,
    val siteSkinID: String,
    val city: String,
    val cardType: Int,
    val appId: String,
    val memberID: Long,
    val deviceName: String,
    val cardHolderName: String,
    val cardNumber: Long,
    val expMonth: Int,
    val securityNumber: String,
    val mobileID: Long,
    val expYear: Int
)
