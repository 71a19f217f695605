package com.galrotro.java.util;

import java.util.List;

/**
 * List helpers that run without Android.
 */
public final class Lists {
    private Lists() {
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
