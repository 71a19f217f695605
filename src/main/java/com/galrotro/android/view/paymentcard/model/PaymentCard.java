package com.galrotro.android.view.paymentcard.model;

/**
 * A card as entered in full in the payment card view.
 */
public class PaymentCard {
    public PaymentCardType cardType;
    public String cardNumber;
    public int expirationMonth;
    public int expirationYear;
    public String verification;
    public String postalCode;
}
