/*
 * Null-tolerant emptiness checks and delimiter joining for code that runs without Android.
 */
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

    /**
     * The delimiter goes only between tokens: {a, b, c} with ", " gives "a, b, c". An empty array
     * gives "", and a null token appends "null".
     */
    public static String join(CharSequence delimiter, Object[] tokens) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < tokens.length; i++) {
            if (i > 0) {
                joined.append(delimiter);
            }
            joined.append(tokens[i]);
        }
        return joined.toString();
    }
}
