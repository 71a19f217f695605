/*
 * Holds a partial payout entry as a Parcelable, so it can be carried in a Bundle between screens,
 * and turns it into a PayoutMethodRequest. build copies the common fields first, then enforces the
 * fields the chosen funding type requires. It throws InvalidPayoutEntryException naming the first
 * missing one, and the partly filled request is discarded on that throw.
 */
package com.galrotro.android.sdk.payout

import android.os.Parcelable
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The payout method the user is entering, field by field across the payout screens; build()
 * checks that the funding type has what it needs and gives the request to send.
 */
@Parcelize
class PayoutMethodRequestBuilder(
    var payoutMethodFundingType: PayoutMethodFundingType? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirth: Date? = null,
    var address1: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var email: String? = null,
    var ssn: ProtectedString? = null,
    var acceptsStripeToS: Boolean? = null,
    var bankRoutingNumber: ProtectedString? = null,
    var bankAccountNumber: ProtectedString? = null,
    private var phone: String? = null,
) : Parcelable {

    /**
     * phone is private, so this setter is its only writer and build is its only reader.
     */
    fun setPhone(phone: String?) {
        this.phone = phone
    }

    @Throws(InvalidPayoutEntryException::class)
    fun build(): PayoutMethodRequest {
        // Without a funding type nothing else is checked, and the error names GENERAL.
        val type = payoutMethodFundingType ?: throw InvalidPayoutEntryException(PayoutEntryField.GENERAL)
        // Blank counts as missing, so "  " fails just as null does. A value that passes is
        // returned untrimmed.
        fun required(value: String?, field: PayoutEntryField) =
            value?.takeIf { it.isNotBlank() } ?: throw InvalidPayoutEntryException(field)
        // Inside apply, bare names resolve to the request's properties, hence the this@ qualifier
        // when reading the builder's own values.
        return PayoutMethodRequest().apply {
            payoutMethodFundingType = type
            firstName = this@PayoutMethodRequestBuilder.firstName
            lastName = this@PayoutMethodRequestBuilder.lastName
            dateOfBirth = this@PayoutMethodRequestBuilder.dateOfBirth
            email = this@PayoutMethodRequestBuilder.email
            phone = this@PayoutMethodRequestBuilder.phone
            // An address is built only when address1 is non-null; its other parts may stay null.
            address = address1?.let { PayoutMethod.Address(it, address2, city, state, postalCode, country) }
            when (type) {
                // Checks run in order, so with both last name and routing number missing the error
                // names LAST_NAME. The name checks read the request's copies, which hold the
                // builder's values.
                PayoutMethodFundingType.BANK -> {
                    firstName = required(firstName, PayoutEntryField.FIRST_NAME)
                    lastName = required(lastName, PayoutEntryField.LAST_NAME)
                    // The number is unwrapped from ProtectedString before the blank check.
                    routingNumber = required(bankRoutingNumber?.value, PayoutEntryField.BANK_ROUTING)
                    accountNumber = required(bankAccountNumber?.value, PayoutEntryField.BANK_ACCOUNT)
                }
                // Both types require an email, and both report a missing one as VENMO_EMAIL.
                PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO -> email = required(email, PayoutEntryField.VENMO_EMAIL)
                PayoutMethodFundingType.PHONE -> phone = required(phone, PayoutEntryField.VENMO_PHONE)
                else -> Unit
            }
        }
    }
}

/**
 * A payout entry is missing or wrong in the named field.
 */
class InvalidPayoutEntryException(val field: PayoutEntryField) : Exception("invalid payout entry: $field")
