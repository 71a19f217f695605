// Stand-in models of the Spreedly payment vault client; see Spreedly.kt.
package com.galrotro.spreedly.model

enum class SpreedlyCardType {
    VISA, MASTERCARD, AMEX, DISCOVER, UNKNOWN;

    companion object {
        /**
         * Only these four brands are told apart here, by a few leading digits; the Spreedly vault
         * recognizes further card brands, which this stub reports as UNKNOWN.
         */
        fun of(number: String): SpreedlyCardType = when {
            number.startsWith("4") -> VISA
            number.take(2) in setOf("51", "52", "53", "54", "55") -> MASTERCARD
            number.take(2) in setOf("34", "37") -> AMEX
            number.startsWith("6011") || number.startsWith("65") -> DISCOVER
            else -> UNKNOWN
        }
    }
}

class SpreedlyCreditCard {
    var number: String? = null
    var verificationValue: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var zip: String? = null
    var month: Int? = null
    var year: Int? = null
    var data: Any? = null
}

data class SpreedlyBankAccount(
    val firstName: String?,
    val lastName: String?,
    val routingNumber: String?,
    val accountNumber: String?,
)

class SpreedlyPaymentMethod {
    var token: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var zip: String? = null
    var month: Int? = null
    var year: Int? = null
    var lastFourDigits: String? = null
    var cardType: SpreedlyCardType? = null
}

class SpreedlyTransactionResponseTransaction(
    val succeeded: Boolean,
    val paymentMethod: SpreedlyPaymentMethod?,
    val message: String?,
)

class SpreedlyTransactionResponse(val transaction: SpreedlyTransactionResponseTransaction?)
