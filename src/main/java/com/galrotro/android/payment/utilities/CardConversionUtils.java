/*
 * Copies an entered Card field by field into a SpreedlyCreditCard, mapping postalCode to zip and
 * the expiry strings to integers.
 */
package com.galrotro.android.payment.utilities;

import com.galrotro.android.payment.model.Card;
import com.galrotro.spreedly.model.SpreedlyCreditCard;

public final class CardConversionUtils {
    /**
     * The private constructor leaves only the static method to call.
     */
    private CardConversionUtils() {
    }

    public static SpreedlyCreditCard toSpreedlyCard(Card card) {
        SpreedlyCreditCard creditCard = new SpreedlyCreditCard();
        creditCard.setNumber(card.number);
        creditCard.setVerificationValue(card.verificationValue);
        creditCard.setFirstName(card.firstName);
        creditCard.setLastName(card.lastName);
        creditCard.setAddress1(card.address1);
        creditCard.setAddress2(card.address2);
        creditCard.setCity(card.city);
        creditCard.setState(card.state);
        creditCard.setCountry(card.country);
        creditCard.setZip(card.postalCode);
        // A null expiry stays null; "07" becomes 7, while an empty or non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        creditCard.setMonth(card.expirationMonth != null ? Integer.valueOf(card.expirationMonth) : null);
        creditCard.setYear(card.expirationYear != null ? Integer.valueOf(card.expirationYear) : null);
        return creditCard;
    }
}
