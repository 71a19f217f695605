/*
 * Enumerates the payout form's entry fields, from address and identity details to bank, Venmo and
 * terms-of-service inputs.
 */
package com.galrotro.android.sdk.payout

enum class PayoutEntryField {
    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    POSTAL_CODE,
    COUNTRY,
    DATE_OF_BIRTH,
    PHONE,
    EMAIL,
    FIRST_NAME,
    LAST_NAME,
    BANK_ROUTING,
    BANK_ACCOUNT,
    VENMO_EMAIL,
    VENMO_PHONE,
    GENERAL,
    SSN,
    STRIPE_TOS,
}
