/*
 * A saved bank account whose Type enum maps the account-type codes used by the API to enum values.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSBankAccount(
    val id: String,
    val settlementMethodId: String?,
    val lastDigits: String?,
    val type: Type,
    val name: String?
) : Serializable {
    enum class Type(val code: String) {
        Checking("checking"), Savings("savings");

        companion object {
            /**
             * Matching ignores case, so "CHECKING" gives Checking; null or any unlisted code gives
             * null.
             */
            fun format(code: String?): Type? = values().find { it.code.equals(code, true) }
        }
    }
}
