/*
 * Date helpers for the schedule and media screens: calendar stepping, week and month boundaries,
 * display formatting in either the device time zone or New York time, and season bounds. The
 * season bounds are read from DEConfig's JSON with built-in fallbacks. Each helper works on its
 * own GregorianCalendar in the default time zone and locale and returns a new Date, leaving the
 * argument unchanged.
 */
package com.lantador.utilities;

import android.content.Context;

import com.tellelio.detools.backend.DEConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DateUtils {
    public static final String MEDIA_DISPLAY_DATE_PATTERN = "MMM d '@' h:mm aa";
    public static final String TV_INFO_DISPLAY_DATE_PATTERN = "MMM d '@' h:mm aa zzz";
    public static final SimpleDateFormat ISO_8601_DATE_TIME_FORMAT =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    /**
     * Used by formatDateForUserPrefs when the user has not chosen local time.
     */
    public static final TimeZone MLS_TIME_ZONE = TimeZone.getTimeZone("America/New_York");

    public static Date getFirstDayOfMonth(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        // Only the day changes; the time of day is kept.
        calendar.set(GregorianCalendar.DAY_OF_MONTH, 1);

        return calendar.getTime();
    }

    /**
     * Monday is considered the first day of the week for a game schedule.
     * If a Sunday is passed to this method, then it will move you to the
     * Monday of the week that was four days earlier.
     *
     * @param date A Sunday date or any other day.
     *
     * @return A Monday date representing the first day of the game week.
     */
    public static Date getFirstDayOfGameWeek(Date date) {
        // Setting DAY_OF_WEEK stays within the calendar's current week, whose first day depends on
        // the default locale. Where weeks start on Sunday, a Sunday would otherwise map to the
        // following Monday. Stepping back four days lands on Wednesday, whose Monday is six days
        // before the Sunday.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        if (calendar.get(GregorianCalendar.DAY_OF_WEEK) == GregorianCalendar.SUNDAY) {
            calendar.setTime(addDays(date, -4));
        }
        calendar.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.MONDAY);

        return calendar.getTime();
    }

    public static Date getFirstDayOfWeek(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        // Moves to the Sunday of the same locale-defined week and keeps the time of day.
        calendar.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.SUNDAY);

        return calendar.getTime();
    }

    public static Date addMonths(Date date, int monthCount) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.add clamps to the end of shorter months. For example, the 31st of January plus
        // one month gives the last day of February.
        calendar.add(GregorianCalendar.MONTH, monthCount);

        return calendar.getTime();
    }

    public static Date addWeeks(Date date, int weekCount) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Expressed as 7 × weekCount days, so 2 weeks adds 14 days and negative counts move back.
        calendar.add(GregorianCalendar.DAY_OF_MONTH, 7 * weekCount);

        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(GregorianCalendar.DATE, days);

        return calendar.getTime();
    }

    public static boolean isCurrentWeek(Date date) {
        GregorianCalendar dateCalendar = new GregorianCalendar();
        dateCalendar.setTime(date);

        boolean currentWeek;
        Calendar now = Calendar.getInstance();
        boolean sameWeekNumber = dateCalendar.get(GregorianCalendar.WEEK_OF_YEAR)
            == now.get(GregorianCalendar.WEEK_OF_YEAR);
        boolean sameYear = dateCalendar.get(GregorianCalendar.YEAR)
            == now.get(GregorianCalendar.YEAR);
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms. The long literal keeps the product from
        // overflowing int arithmetic.
        boolean withinEightDays = Math.abs(dateCalendar.getTimeInMillis() - now.getTimeInMillis())
            < 8L * 24 * 60 * 60 * 1000;
        // The week number must match the current one, in the same year or across a nearby year boundary.
        currentWeek = sameWeekNumber && (sameYear || withinEightDays);
        
        return currentWeek;
    }
    
    public static String formatTimeForUserPrefs(Context context, Date date) {
        String displayDate;
        // Shows only the time and a zone abbreviation, in the same zone choice as
        // formatDateForUserPrefs.
        displayDate = DateUtils.formatDateForUserPrefs(context, date, "h:mm a zzz");

        return displayDate;
    }
    
    public static String formatDateForUserPrefs(Context context, Date date, String pattern) {
        String displayDate;
        // English locale keeps month names and AM/PM markers in English whatever the device
        // language. A new formatter per call avoids sharing one between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (UserPrefs.getUseLocalTimezone(context)) {
            dateFormat.setTimeZone(TimeZone.getDefault());
        } else {
            dateFormat.setTimeZone(DateUtils.MLS_TIME_ZONE);
        }
        displayDate = dateFormat.format(date);

        return displayDate;
    }
    
    public static Date getSeasonStartDate(Context context) {
        // Fallback in Unix seconds, used when the config object, its "season" entry or the
        // timestamp key is missing. optLong also returns it for non-numeric values.
        Long startDate = 1330992000L;
        DEConfig deConfig = DEConfig.getSharedInstance(context);
        if (deConfig.configObj != null) {
            JSONObject jsonObject = deConfig.configObj.optJSONObject("season");
            if (jsonObject != null) {
                startDate = jsonObject.optLong("seasonStartDateUnixTimeStamp", startDate);
            }
        }

        Date seasonStart = new Date();
        // The config value is in seconds and Date expects milliseconds, hence × 1000. The Long is
        // unboxed before multiplying, so the product is a long.
        seasonStart.setTime(startDate * 1000);

        return seasonStart;
    }
    
    public static Date getSeasonEndDate(Context context) {
        // Works like getSeasonStartDate but reads "seasonEndDateUnixTimeStamp". The local variable
        // holds the end timestamp despite its name.
        Long startDate = 1356911999L;
        DEConfig deConfig = DEConfig.getSharedInstance(context);
        if (deConfig.configObj != null) {
            JSONObject jsonObject = deConfig.configObj.optJSONObject("season");
            if (jsonObject != null) {
                startDate = jsonObject.optLong("seasonEndDateUnixTimeStamp", startDate);
            }
        }

        Date seasonEnd = new Date();
        seasonEnd.setTime(startDate * 1000);

        return seasonEnd;
    }
}
