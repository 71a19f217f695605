package com.galrotro.android.view.paymentcard.util;

/**
 * The fields of the payment card view, in the order they are checked.
 */
public enum PaymentEntryField {
    CARD_NUMBER, EXPIRATION_DATE, VERIFICATION_CODE, POSTAL_CODE
}
