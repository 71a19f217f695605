/*
 * A parcelable card summary with public mutable fields. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR, which Parcelable requires, rebuilds
 * instances through that constructor.
 */
package com.galrotro.android.view.paymentcard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the payment card view shows of a card without its full number: the brand, the last four
 * digits, the expiration and the postal code.
 */
public class PaymentCardPartial implements Parcelable {
    public String lastFourDigits;
    public PaymentCardType cardType;
    public int expirationMonth;
    public int expirationYear;
    public String postalCode;

    /**
     * Leaves every field at its default: null strings and type, zero expiration.
     */
    public PaymentCardPartial() {
    }

    public PaymentCardPartial(
        String lastFourDigits,
        PaymentCardType cardType,
        int expirationMonth,
        int expirationYear,
        String postalCode
    ) {
        this.lastFourDigits = lastFourDigits;
        this.cardType = cardType;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.postalCode = postalCode;
    }

    protected PaymentCardPartial(Parcel in) {
        lastFourDigits = in.readString();
        int type = in.readInt();
        // cardType travels as its enum ordinal, with -1 standing for null; e.g. AMERICAN_EXPRESS
        // is written as 2 and read back as values()[2], so the mapping follows PaymentCardType's
        // declaration order.
        cardType = type < 0 ? null : PaymentCardType.values()[type];
        expirationMonth = in.readInt();
        expirationYear = in.readInt();
        postalCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastFourDigits);
        dest.writeInt(cardType == null ? -1 : cardType.ordinal());
        dest.writeInt(expirationMonth);
        dest.writeInt(expirationYear);
        dest.writeString(postalCode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public static final Creator<PaymentCardPartial> CREATOR = new Creator<PaymentCardPartial>() {
        @Override
        public PaymentCardPartial createFromParcel(Parcel in) {
            return new PaymentCardPartial(in);
        }

        @Override
        public PaymentCardPartial[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new PaymentCardPartial[size];
        }
    };
}
