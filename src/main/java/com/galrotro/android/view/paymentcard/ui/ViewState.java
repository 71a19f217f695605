/*
 * Pairs a view's own Parcelable state with the state its superclass saved. superState is written
 * first and state second, and both are read back in that order with this class's class loader.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A view's saved state: the state its superclass saved, and its own.
 */
class ViewState<T extends Parcelable> implements Parcelable {
    View.BaseSavedState superState;
    T state;

    /**
     * superState stays null until it is assigned, and a null one is written and read back as null.
     */
    ViewState(T state) {
        this.state = state;
    }

    protected ViewState(Parcel in) {
        superState = in.readParcelable(ViewState.class.getClassLoader());
        state = in.readParcelable(ViewState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        dest.writeParcelable(state, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewState<?>> CREATOR = new Creator<ViewState<?>>() {
        @Override
        public ViewState<?> createFromParcel(Parcel in) {
            return new ViewState<>(in);
        }

        @Override
        public ViewState<?>[] newArray(int size) {
            return new ViewState<?>[size];
        }
    };
}
