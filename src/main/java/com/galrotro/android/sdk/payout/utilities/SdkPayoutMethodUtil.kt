package com.galrotro.android.sdk.payout.utilities

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * Returns the matching eligible method and payout method as a pair, or null to null when no payout
 * method qualifies. An id match wins outright, even if its eligible half is null.
 */
internal fun PrelistInfo.findEligiblePayout(): Pair<EligiblePayoutMethod?, PayoutMethod?> {
    // We start with the payoutMethodId param, and if that yields results, we won't look any further
    // otherwise, we proceed with the generic behaviour of finding the most applicable payout and
    // eligible pair
    val payoutMethodIdParam = payoutMethodId
    val (eligible: EligiblePayoutMethod?, method: PayoutMethod?) = if (payoutMethodIdParam.isNotNullOrEmpty() && payoutMethods?.firstOrNull { it.id == payoutMethodIdParam } != null) {
        // The condition above already found a method with this id, and the !! relies on that same
        // lookup.
        val payoutMethod: PayoutMethod = payoutMethods?.firstOrNull { it.id == payoutMethodIdParam }!!
        val eligiblePayoutMethod = getMatchingEligible(payoutMethod, eligiblePayoutMethods ?: emptyList())
        eligiblePayoutMethod to payoutMethod
    } else {
        val eligibleByType = SdkPayoutMethodUtil.correctedEligibleTypes(
            eligiblePayoutMethods?.map { it.type }?.toMutableList() ?: mutableListOf(),
        )

        // loop by payout method, by funding
        payoutMethods?.forEach { payoutMethod ->
            if (eligibleByType.contains(payoutMethod.funding.type)) {
                val fundingType = payoutMethod.funding.type
                var eligiblePayoutMethod = eligiblePayoutMethods?.firstOrNull {
                    // an eligible VENMO method also matches PHONE and EMAIL funding
                    it.type == fundingType || (it.type == PayoutMethodFundingType.VENMO &&
                        (fundingType == PayoutMethodFundingType.PHONE || fundingType == PayoutMethodFundingType.EMAIL))
                }
                // Returns from the whole function on the first payout method, in list order, whose
                // funding type is eligible. The eligible half can still be null.
                return eligiblePayoutMethod to payoutMethod
            }
        }
        null to null
    }
    return eligible to method
}

/**
 * Other funding types map to null.
 */
private fun getMatchingEligible(method: PayoutMethod, eligiblePayoutMethods: List<EligiblePayoutMethod>) = when (method.funding.type) {
    // PHONE and EMAIL funding are matched against an eligible VENMO method
    PayoutMethodFundingType.VENMO,
    PayoutMethodFundingType.PHONE,
    PayoutMethodFundingType.EMAIL -> PayoutMethodFundingType.VENMO
    PayoutMethodFundingType.BANK -> PayoutMethodFundingType.BANK
    PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> PayoutMethodFundingType.SRO_ACCOUNT_CREDIT
    else -> null
}.let { fundingType ->
    eligiblePayoutMethods.firstOrNull {
        it.type == fundingType
    }
}

internal object SdkPayoutMethodUtil {
    /**
     * Venmo payouts go to a phone number or an email address, so an eligible VENMO makes PHONE
     * and EMAIL eligible too.
     */
    fun correctedEligibleTypes(types: List<PayoutMethodFundingType>): List<PayoutMethodFundingType> =
        if (PayoutMethodFundingType.VENMO in types) types + listOf(PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL) else types

    /**
     * A builder for changing a bank payout method: its owner carried over, new numbers to come.
     */
    fun edit(payoutMethod: PayoutMethod): PayoutMethodRequestBuilder = PayoutMethodRequestBuilder(
        payoutMethodFundingType = payoutMethod.funding.type,
        firstName = payoutMethod.firstName,
        lastName = payoutMethod.lastName,
        dateOfBirth = payoutMethod.dateOfBirth,
        email = payoutMethod.email,
        address1 = payoutMethod.address?.address1,
        address2 = payoutMethod.address?.address2,
        city = payoutMethod.address?.city,
        state = payoutMethod.address?.state,
        postalCode = payoutMethod.address?.postalCode,
        country = payoutMethod.address?.country,
    )

    fun toSpreedlyBankAccount(request: PayoutMethodRequest): SpreedlyBankAccount = SpreedlyBankAccount(
        firstName = request.firstName,
        lastName = request.lastName,
        routingNumber = request.routingNumber,
        accountNumber = request.accountNumber,
    )
}
