package com.galrotro.android.payment.vault;

import com.galrotro.spreedly.model.SpreedlyTransactionResponse;

/**
 * The vault refused or could not be reached; the vault's answer is kept when there was one.
 */
public class PaymentVaultException extends Exception {
    public final SpreedlyTransactionResponse response;

    public PaymentVaultException(Throwable cause, SpreedlyTransactionResponse response) {
        super(cause);
        this.response = response;
    }
}
