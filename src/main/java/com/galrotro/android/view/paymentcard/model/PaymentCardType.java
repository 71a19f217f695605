package com.galrotro.android.view.paymentcard.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galrotro.android.view.paymentcard.R;

/**
 * The card brands the payment card view recognises, with the lengths of their numbers, where the
 * number is spaced, and the length of their verification code.
 */
public enum PaymentCardType {
    VISA(new int[]{16}, new int[]{4, 8, 12}, 3),
    MASTERCARD(new int[]{16}, new int[]{4, 8, 12}, 3),
    AMERICAN_EXPRESS(new int[]{15}, new int[]{4, 10}, 4),
    DISCOVER(new int[]{16}, new int[]{4, 8, 12}, 3);

    public final int[] acceptableLengths;
    public final int maxAcceptableLength;
    public final int[] orderedSpaceIndices;
    public final int verificationLength;
    @StringRes
    public final int verificationNameResource = R.string.pcv__verification_name_cvv;

    PaymentCardType(int[] acceptableLengths, int[] orderedSpaceIndices, int verificationLength) {
        this.acceptableLengths = acceptableLengths;
        int max = 0;
        for (int length : acceptableLengths) {
            max = Math.max(max, length);
        }
        this.maxAcceptableLength = max;
        this.orderedSpaceIndices = orderedSpaceIndices;
        this.verificationLength = verificationLength;
    }

    /**
     * The brand that the leading digits of {@code cardNumber} belong to, or null while they name
     * none (yet).
     */
    @Nullable
    public static PaymentCardType getBasicCardType(String cardNumber) {
        if (cardNumber == null || cardNumber.isEmpty()) {
            return null;
        }
        if (cardNumber.startsWith("4")) {
            return VISA;
        }
        if (cardNumber.startsWith("34") || cardNumber.startsWith("37")) {
            return AMERICAN_EXPRESS;
        }
        if (cardNumber.startsWith("6011") || cardNumber.startsWith("65") || prefixIn(cardNumber, 3, 644, 649)) {
            return DISCOVER;
        }
        if (prefixIn(cardNumber, 2, 51, 55) || prefixIn(cardNumber, 4, 2221, 2720)) {
            return MASTERCARD;
        }
        return null;
    }

    private static boolean prefixIn(String cardNumber, int length, int from, int to) {
        if (cardNumber.length() < length) {
            return false;
        }
        int prefix = Integer.parseInt(cardNumber.substring(0, length));
        return prefix >= from && prefix <= to;
    }
}
