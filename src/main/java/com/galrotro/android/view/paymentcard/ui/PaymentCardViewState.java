/*
 * Holds the payment card view's restorable state and carries it through a Parcel. writeToParcel
 * writes four values in a fixed order, and the Parcel constructor reads them back in that same
 * order, so the two must change together. CREATOR is the hook Android calls to rebuild an instance
 * from such a parcel.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.android.view.paymentcard.model.PaymentCardPartial;

/**
 * What the payment card view keeps across a restore: the digits typed, the card shown in part,
 * and how the postal code is asked for.
 */
class PaymentCardViewState implements Parcelable {
    boolean isShowingPostalCodeInput;
    String lastCardNumber = "";
    PaymentCardPartial partial = new PaymentCardPartial();
    int postalCodeInputType;

    /**
     * Keeps the field defaults: an empty card number, a fresh partial card, the postal code input
     * hidden and input type 0.
     */
    PaymentCardViewState() {
    }

    protected PaymentCardViewState(Parcel in) {
        // The boolean travels as an int, 1 for true and 0 for false, so any other value reads back
        // as false.
        isShowingPostalCodeInput = in.readInt() == 1;
        lastCardNumber = in.readString();
        partial = in.readParcelable(PaymentCardPartial.class.getClassLoader());
        postalCodeInputType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isShowingPostalCodeInput ? 1 : 0);
        dest.writeString(lastCardNumber);
        dest.writeParcelable(partial, flags);
        dest.writeInt(postalCodeInputType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentCardViewState> CREATOR = new Creator<PaymentCardViewState>() {
        @Override
        public PaymentCardViewState createFromParcel(Parcel in) {
            return new PaymentCardViewState(in);
        }

        @Override
        public PaymentCardViewState[] newArray(int size) {
            return new PaymentCardViewState[size];
        }
    };
}
