package com.galrotro.android.payment.model;

/**
 * A card as the user enters it, before it is vaulted.
 */
public class Card {
    public String number;
    public String verificationValue;
    public String firstName;
    public String lastName;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String country;
    public String postalCode;
    public String expirationMonth;
    public String expirationYear;
}
