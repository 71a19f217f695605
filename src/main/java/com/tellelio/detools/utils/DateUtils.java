package com.tellelio.detools.utils;

import android.content.Context;

import java.util.Date;

/**
 * Date texts for lists.
 */
public class DateUtils {
    /**
     * "5 minutes ago", "yesterday" and the like, relative to now.
     */
    public static CharSequence relativeDateString(Context context, Date date) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(),
                System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS);
    }
}
