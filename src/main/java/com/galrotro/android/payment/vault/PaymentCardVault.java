/*
 * Card operations throw the checked PaymentVaultException, which SpreedlyUtils reads for the
 * vault's answer, while adding a bank account may throw any Exception. Stored methods are named by
 * their token for edit, remove and recache.
 */
package com.galrotro.android.payment.vault;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;

/**
 * Keeps card and bank details with a vault and hands back tokens for them.
 */
public interface PaymentCardVault {
    PaymentMethod add(Card card, Object authentication) throws PaymentVaultException;

    /**
     * The metadata carries client, user id and date of birth, and the result is the Spreedly type
     * rather than PaymentMethod.
     */
    SpreedlyPaymentMethod add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) throws Exception;

    PaymentMethod edit(String paymentMethodToken, Card card) throws PaymentVaultException;

    void remove(String paymentMethodToken) throws PaymentVaultException;

    PaymentMethod recache(String paymentMethodToken, String cvv) throws PaymentVaultException;
}
