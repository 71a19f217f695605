package com.galrotro.android.view.paymentcard.util;

/**
 * A field of the payment card view was left empty.
 */
public class MissingPaymentEntryException extends Exception {
    public final PaymentEntryField field;

    public MissingPaymentEntryException(PaymentEntryField field) {
        super("Missing " + field);
        this.field = field;
    }
}
