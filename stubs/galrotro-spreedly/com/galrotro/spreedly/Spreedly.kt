// Stand-in for the Spreedly payment vault client (a payment vault service that can't be had
// here). It keeps cards and bank accounts in memory, checks them as a vault would (card number
// checksum, ABA routing number checksum) and hands back tokens; the SDK's server only sees tokens.
package com.galrotro.spreedly

import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyCardType
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.SpreedlyTransactionResponseTransaction
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The environment key is only kept and never used, and payment methods live in this instance's
 * maps, so a token made by one instance is unknown to another; the Spreedly service keeps its
 * vault on its servers for the environment the key names.
 */
class Spreedly(val environmentKey: String) {
    private val vault = ConcurrentHashMap<String, SpreedlyPaymentMethod>()
    private val metadata = ConcurrentHashMap<String, Any?>()

    fun create(card: SpreedlyCreditCard): SpreedlyTransactionResponse {
        val number = card.number?.filter(Char::isDigit).orEmpty()
        if (!luhnValid(number)) return failed("Number is not a valid credit card number")
        val method = SpreedlyPaymentMethod().apply {
            token = UUID.randomUUID().toString()
            firstName = card.firstName
            lastName = card.lastName
            address1 = card.address1
            address2 = card.address2
            city = card.city
            state = card.state
            country = card.country
            zip = card.zip
            month = card.month
            year = card.year
            lastFourDigits = number.takeLast(4)
            cardType = SpreedlyCardType.of(number)
        }
        return stored(method, card.data)
    }

    fun create(bankAccount: SpreedlyBankAccount, data: Any?): SpreedlyTransactionResponse {
        if (!routingNumberValid(bankAccount.routingNumber.orEmpty())) return failed("Routing number is invalid")
        val account = bankAccount.accountNumber?.filter(Char::isDigit).orEmpty()
        if (account.length !in 4..17) return failed("Account number is invalid")
        val method = SpreedlyPaymentMethod().apply {
            token = UUID.randomUUID().toString()
            firstName = bankAccount.firstName
            lastName = bankAccount.lastName
            lastFourDigits = account.takeLast(4)
        }
        return stored(method, data)
    }

    fun update(changes: SpreedlyPaymentMethod): SpreedlyTransactionResponse {
        val stored = vault[changes.token] ?: return failed("Unable to find the specified payment method")
        stored.apply {
            firstName = changes.firstName
            lastName = changes.lastName
            address1 = changes.address1
            address2 = changes.address2
            city = changes.city
            state = changes.state
            country = changes.country
            zip = changes.zip
            month = changes.month
            year = changes.year
        }
        return SpreedlyTransactionResponse(SpreedlyTransactionResponseTransaction(true, stored, null))
    }

    /**
     * The verification value is only checked and then dropped, whereas Spreedly's recache keeps it
     * on the stored payment method for a later transaction.
     */
    fun recache(token: String?, cvv: String?): SpreedlyTransactionResponse {
        val stored = vault[token] ?: return failed("Unable to find the specified payment method")
        if (cvv == null || cvv.length !in 3..4 || !cvv.all(Char::isDigit)) return failed("Verification value is invalid")
        return SpreedlyTransactionResponse(SpreedlyTransactionResponseTransaction(true, stored, null))
    }

    private fun stored(method: SpreedlyPaymentMethod, data: Any?): SpreedlyTransactionResponse {
        vault[method.token!!] = method
        metadata[method.token!!] = data
        return SpreedlyTransactionResponse(SpreedlyTransactionResponseTransaction(true, method, null))
    }

    private fun failed(message: String) = SpreedlyTransactionResponse(SpreedlyTransactionResponseTransaction(false, null, message))

    private fun luhnValid(number: String): Boolean = number.length in 12..19 &&
        number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

    private fun routingNumberValid(routing: String): Boolean = routing.length == 9 && routing.all(Char::isDigit) &&
        routing.map { it - '0' }.let { d -> (3 * (d[0] + d[3] + d[6]) + 7 * (d[1] + d[4] + d[7]) + (d[2] + d[5] + d[8])) % 10 == 0 }
}
