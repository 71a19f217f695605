package com.galrotro.android.view.paymentcard.util;

/**
 * A field of the payment card view holds a value that is not valid.
 */
public class InvalidPaymentEntryException extends Exception {
    public final PaymentEntryField field;

    public InvalidPaymentEntryException(PaymentEntryField field) {
        super("Invalid " + field);
        this.field = field;
    }
}
