/*
 * Stores, updates and re-caches payment cards, and stores bank accounts, in the Spreedly vault
 * through the injected Spreedly client. Each public operation makes one client call and wraps
 * anything it throws into a PaymentVaultException. It then passes the transaction response to
 * paymentMethodFromResponse, which demands a successful transaction that has a payment method.
 * Card operations map that method to the app's PaymentMethod through convertToPaymentMethod, while
 * the bank account path returns the Spreedly method unchanged. Removal is not supported and
 * throws.
 */
package com.galrotro.android.payment.vault.spreedly;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.utilities.CardConversionUtils;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.PaymentVaultException;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.spreedly.Spreedly;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyCardType;
import com.galrotro.spreedly.model.SpreedlyCreditCard;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;
import com.galrotro.spreedly.model.SpreedlyTransactionResponse;
import com.galrotro.spreedly.model.SpreedlyTransactionResponseTransaction;

import javax.inject.Inject;

public class SpreedlyPaymentCardVault implements PaymentCardVault
{
    private final Spreedly mSpreedly;

    @Inject
    public SpreedlyPaymentCardVault(Spreedly spreedly)
    {
        mSpreedly = spreedly;
    }

    @Override
    public PaymentMethod add(Card card, Object authentication) throws PaymentVaultException
    {
        SpreedlyCreditCard creditCard = CardConversionUtils.toSpreedlyCard(card);
        // The authentication object is attached to the card as its data before the create call.
        creditCard.setData(authentication);

        SpreedlyTransactionResponse response = null;
        try
        {
            response = mSpreedly.create(creditCard);
        }
        catch (Throwable throwable)
        {
            error(throwable);
        }

        SpreedlyPaymentMethod spreedlyPaymentMethod = paymentMethodFromResponse(response);

        return convertToPaymentMethod(spreedlyPaymentMethod);
    }

    @Override
    public SpreedlyPaymentMethod add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) throws Exception
    {
        SpreedlyTransactionResponse response = null;
        try
        {
            response = mSpreedly.create(bankAccount, metadata);
        }
        catch (Throwable throwable)
        {
            error(throwable);
        }

        return paymentMethodFromResponse(response);
    }

    @Override
    public PaymentMethod edit(String paymentMethodToken, Card card) throws PaymentVaultException
    {
        // Builds an update keyed by the existing token that carries only the name, billing address
        // and expiry, with no card number.
        SpreedlyPaymentMethod spreedlyPaymentMethod = new SpreedlyPaymentMethod();
        spreedlyPaymentMethod.setToken(paymentMethodToken);
        spreedlyPaymentMethod.setFirstName(card.firstName);
        spreedlyPaymentMethod.setLastName(card.lastName);
        spreedlyPaymentMethod.setAddress1(card.address1);
        spreedlyPaymentMethod.setAddress2(card.address2);
        spreedlyPaymentMethod.setCity(card.city);
        spreedlyPaymentMethod.setState(card.state);
        spreedlyPaymentMethod.setCountry(card.country);
        spreedlyPaymentMethod.setZip(card.postalCode);

        // A null expiry part stays null instead of being passed to Integer.valueOf.
        spreedlyPaymentMethod.setMonth(card.expirationMonth != null ? Integer.valueOf(card.expirationMonth) : null);
        spreedlyPaymentMethod.setYear(card.expirationYear != null ? Integer.valueOf(card.expirationYear) : null);

        SpreedlyTransactionResponse response = null;
        try
        {
            response = mSpreedly.update(spreedlyPaymentMethod);
        }
        catch (Throwable t)
        {
            error(t);
        }

        spreedlyPaymentMethod = paymentMethodFromResponse(response);

        return convertToPaymentMethod(spreedlyPaymentMethod);
    }

    @Override
    public void remove(String paymentMethodToken)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PaymentMethod recache(String paymentMethodToken, String cvv) throws PaymentVaultException
    {
        SpreedlyTransactionResponse response = null;
        try
        {
            response = mSpreedly.recache(paymentMethodToken, cvv);
        }
        catch (Throwable t)
        {
            error(t);
        }

        return convertToPaymentMethod(paymentMethodFromResponse(response));
    }

    /**
     * Returns the payment method of a successful transaction or throws. A null response throws
     * with neither cause nor response, while a missing transaction, an unsuccessful one or one
     * without a payment method throws carrying the response for the caller to inspect.
     */
    private static SpreedlyPaymentMethod paymentMethodFromResponse(SpreedlyTransactionResponse response)
            throws PaymentVaultException
    {
        if (response == null)
        {
            error(null, null);
        }

        SpreedlyPaymentMethod spreedlyPaymentMethod = null;

        // The null check above never returns normally, because error always throws, so response is
        // non-null here.
        SpreedlyTransactionResponseTransaction transaction = response.getTransaction();
        if (transaction != null && transaction.getSucceeded())
        {
            spreedlyPaymentMethod = transaction.getPaymentMethod();
        }

        // Just in case we don't handle some failure mode, let's throw an error.

        if (spreedlyPaymentMethod == null)
        {
            error(response);
        }

        return spreedlyPaymentMethod;
    }

    private static void error(Throwable t) throws PaymentVaultException
    {
        error(t, null);
    }

    private static void error(SpreedlyTransactionResponse response) throws PaymentVaultException
    {
        error(null, response);
    }

    /**
     * Every error path ends here: the Throwable, the response or both may be null, and the method
     * never returns normally.
     */
    private static void error(Throwable t, SpreedlyTransactionResponse response) throws PaymentVaultException
    {
        throw new PaymentVaultException(t, response);
    }

    /**
     * Copies the Spreedly method field by field into a new PaymentMethod: zip becomes the postal
     * code, month and year become the expiration fields, and the card type is mapped separately.
     */
    private static PaymentMethod convertToPaymentMethod(SpreedlyPaymentMethod spreedlyPaymentMethod)
    {
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.address1 = spreedlyPaymentMethod.getAddress1();
        paymentMethod.address2 = spreedlyPaymentMethod.getAddress2();
        paymentMethod.firstName = spreedlyPaymentMethod.getFirstName();
        paymentMethod.lastName = spreedlyPaymentMethod.getLastName();
        paymentMethod.setLastFourDigits(spreedlyPaymentMethod.getLastFourDigits());
        paymentMethod.expirationMonth = spreedlyPaymentMethod.getMonth();
        paymentMethod.expirationYear = spreedlyPaymentMethod.getYear();
        paymentMethod.setToken(spreedlyPaymentMethod.getToken());
        paymentMethod.city = spreedlyPaymentMethod.getCity();
        paymentMethod.state = spreedlyPaymentMethod.getState();
        paymentMethod.country = spreedlyPaymentMethod.getCountry();
        paymentMethod.setPostalCode(spreedlyPaymentMethod.getZip());

        paymentMethod.cardType = getPaymentMethodCardTypeFromSpreedlyCardType(spreedlyPaymentMethod.getCardType());

        return paymentMethod;
    }

    /**
     * Maps the four supported brands; a null type or any other brand gives null, so cardType on
     * the result may be null.
     */
    private static PaymentMethodCardType getPaymentMethodCardTypeFromSpreedlyCardType(SpreedlyCardType spreedlyCardType)
    {
        if (spreedlyCardType == null)
        {
            return null;
        }

        switch (spreedlyCardType)
        {
            case VISA:
                return PaymentMethodCardType.VISA;

            case MASTERCARD:
                return PaymentMethodCardType.MASTERCARD;

            case AMEX:
                // AMEX maps to AMERICAN_EXPRESS; the other three names match one to one.
                return PaymentMethodCardType.AMERICAN_EXPRESS;

            case DISCOVER:
                return PaymentMethodCardType.DISCOVER;

            default:
                return null;
        }
    }

}
