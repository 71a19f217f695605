package com.galrotro.android.sdk.payout

import android.os.Parcelable
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The payout method the user is entering, step by step (personal info, then the funding); [build]
 * checks it is complete for its kind.
 */
@Parcelize
data class PayoutMethodRequestBuilder(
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
    var phone: String? = null,
    var ssn: ProtectedString? = null,
    var acceptsStripeToS: Boolean? = null,
    var bankRoutingNumber: ProtectedString? = null,
    var bankAccountNumber: ProtectedString? = null,
) : Parcelable {

    fun setPhone(phone: String?): PayoutMethodRequestBuilder = apply { this.phone = phone }

    @Throws(InvalidPayoutEntryException::class)
    fun build(): PayoutMethodRequest {
        val type = payoutMethodFundingType ?: throw InvalidPayoutEntryException(PayoutEntryField.GENERAL)
        require(firstName, PayoutEntryField.FIRST_NAME)
        require(lastName, PayoutEntryField.LAST_NAME)
        if (dateOfBirth == null) throw InvalidPayoutEntryException(PayoutEntryField.DATE_OF_BIRTH)
        require(email, PayoutEntryField.EMAIL)
        when (type) {
            PayoutMethodFundingType.BANK -> {
                require(bankRoutingNumber?.value, PayoutEntryField.BANK_ROUTING)
                require(bankAccountNumber?.value, PayoutEntryField.BANK_ACCOUNT)
            }
            PayoutMethodFundingType.VENMO -> if (email.isNullOrBlank() && phone.isNullOrBlank()) {
                throw InvalidPayoutEntryException(PayoutEntryField.VENMO_EMAIL)
            }
            else -> Unit
        }
        return PayoutMethodRequest().also {
            it.payoutMethodFundingType = type
            it.firstName = firstName
            it.lastName = lastName
            it.dateOfBirth = dateOfBirth
            it.email = email
            it.phone = phone
            it.routingNumber = bankRoutingNumber?.value
            it.accountNumber = bankAccountNumber?.value
        }
    }

    private fun require(value: String?, field: PayoutEntryField) {
        if (value.isNullOrBlank()) throw InvalidPayoutEntryException(field)
    }
}
