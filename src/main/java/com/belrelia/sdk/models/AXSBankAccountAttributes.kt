/*
 * Fields entered to add a bank account, with the street address joined into one line.
 */
package com.belrelia.sdk.models

data class AXSBankAccountAttributes(
    val firstName: String,
    val lastName: String,
    val routingNumber: String,
    val accountNumber: String,
    val accountType: AXSBankAccount.Type,
    val address1: String,
    val address2: String?,
    val zipCode: String,
    val city: String,
    val state: String
) {
    /**
     * A null or blank address2 is dropped, so ("1 Main St", " ") gives "1 Main St" and ("1 Main
     * St", "Apt 2") gives "1 Main St Apt 2".
     */
    val address: String get() = listOfNotNull(address1, address2?.takeIf { it.isNotBlank() }).joinToString(" ")
}
