package com.galrotro.java.util;

/**
 * Text helpers that run without Android.
 */
public final class SgTextUtils {
    private SgTextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
