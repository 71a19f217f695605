/*
 * A saved credit card whose Type enum maps integer card codes to brands, each brand carrying a
 * regex for full card numbers.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSCreditCard(
    val id: String,
    val type: Type,
    val lastDigits: String,
    val expirationMonth: Int,
    val expirationYear: Int
) : Serializable {
    enum class Type(val code: Int, val pattern: Regex?) {
        /**
         * Unknown has no pattern, so any code matching numbers against pattern must handle null.
         */
        Unknown(0, null),
        Visa(1, Regex("^4[0-9]{12}(?:[0-9]{3})?$")),
        MasterCard(2, Regex("^(5[1-5][0-9]{14}|2[2-7][0-9]{14})$")),
        AmericanExpress(3, Regex("^3[47][0-9]{13}$")),
        Discover(4, Regex("^6(?:011|5[0-9]{2})[0-9]{12}$"));

        companion object {
            /**
             * Any code not listed, such as 9, gives Unknown rather than null.
             */
            fun fromCode(code: Int): Type = values().find { it.code == code } ?: Unknown
        }
    }
}
