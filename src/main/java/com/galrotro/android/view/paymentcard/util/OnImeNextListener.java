package com.galrotro.android.view.paymentcard.util;

import android.view.View;

/**
 * Told when the user moves on from the last field of the payment card view; returns whether it
 * handled that.
 */
public interface OnImeNextListener {
    boolean onImeNext(View view);
}
