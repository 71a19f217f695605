package com.tellelio.detools.utils;

/** Utility class containing functions related to String operations */
public final class StringUtils {

    /** Return whether the string is empty or not */
    public static Boolean isEmpty(String str) {
        // Both null and "" count as empty. A whitespace-only string does not.
        return ( null == str || 0 == str.length() );
    }

    /** Return whether the string is NOT empty */
    public static Boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

}
