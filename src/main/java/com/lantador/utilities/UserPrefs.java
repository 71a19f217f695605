/*
 * Reads and writes user settings and update-prompt bookkeeping in the app's default shared
 * preferences. Each setter commits synchronously, so a following read through any getter sees the
 * new value. Defaults come from the getters: no club (0), local timezone on, scores shown, data
 * not preloaded. The update-prompt version and date are written and read by the update dialogs.
 */
package com.lantador.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.Date;

public class UserPrefs {
	private static final String CLUBID_KEY = "settings_clubid";
	private static final String TIMEZONE_KEY = "settings_timezone";
	private static final String HIDESCORES_KEY = "settings_hidescores";
	private static final String DATA_PRELOADED_KEY = "data_is_preloaded";
	private static final String UPDATE_NOTIFICATION_VERISON_KEY = "update_version";
	private static final String UPDATE_NOTIFICATION_DATE_KEY = "update_date";

	// These keys are from older version of settings where competitions could be filtered.
	private static final String FILTER_COMPETITIONS_KEY = "filtered_competitions";

	/**
	 * Splits on commas, trims spaces and drops empty pieces; for example, " 3, ,17" becomes "3"
	 * and "17".
	 */
	private static final Splitter COMPETITION_SPLITTER = Splitter.on(",").trimResults().omitEmptyStrings();

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static SharedPreferences.Editor getPreferenceEditor(Context context) {
		return getPreferences(context).edit();
	}

	/**
	 * The int is boxed to Integer here and unboxed again by the public int getters.
	 */
	private static Integer getIntValue(Context context, String key, int defaultValue) {
		return getPreferences(context).getInt(key, defaultValue);
	}

	private static void setIntValue(Context context, String key, int value) {
		SharedPreferences.Editor prefsEditor = getPreferenceEditor(context);
		prefsEditor.putInt(key, value);
		prefsEditor.commit();
	}

	private static long getLongValue(Context context, String key, long defaultValue) {
		return getPreferences(context).getLong(key, defaultValue);
	}

	private static void setLongValue(Context context, String key, long value) {
		SharedPreferences.Editor prefsEditor = getPreferenceEditor(context);
		prefsEditor.putLong(key, value);
		prefsEditor.commit();
	}

	private static boolean getBoolValue(Context context, String key, boolean defaultValue) {
		return getPreferences(context).getBoolean(key, defaultValue);
	}

	private static void setBoolValue(Context context, String key, boolean value) {
		SharedPreferences.Editor prefsEditor = getPreferenceEditor(context);
		prefsEditor.putBoolean(key, value);
		prefsEditor.commit();
	}

	private static String getStringValue(Context context, String key, String defaultValue) {
		return getPreferences(context).getString(key, defaultValue);
	}

	public static boolean isDataPreloaded(Context context) {
		return getBoolValue(context, DATA_PRELOADED_KEY, false);
	}

	public static void setDataPreloaded(Context context, boolean dataPreloaded) {
		setBoolValue(context, DATA_PRELOADED_KEY, dataPreloaded);
	}

	/**
	 * 0 is returned when no club has been selected.
	 */
	public static int getSelectedClubID(Context context) {
		return getIntValue(context, CLUBID_KEY, 0);
	}

	public static void setSelectedClubID(Context context, int clubId) {
		setIntValue(context, CLUBID_KEY, clubId);
	}

	/**
	 * Defaults to true, so a user who never changed this setting gets local times.
	 */
	public static boolean getUseLocalTimezone(Context context) {
		return getBoolValue(context, TIMEZONE_KEY, true);
	}

	public static void setUseLocalTimezone(Context context, boolean useLocalTimezone) {
		setBoolValue(context, TIMEZONE_KEY, useLocalTimezone);
	}

	public static boolean getHideScores(Context context) {
		return getBoolValue(context, HIDESCORES_KEY, false);
	}

	public static void setHideScores(Context context, boolean hideScores) {
		setBoolValue(context, HIDESCORES_KEY, hideScores);
	}

	public static int getUpdateNotificationVersion(Context context) {
		return getIntValue(context, UPDATE_NOTIFICATION_VERISON_KEY, 0);
	}

	public static void setUpdateNotificationVersion(Context context, int updateVersion) {
		setIntValue(context, UPDATE_NOTIFICATION_VERISON_KEY, updateVersion);
	}

	/**
	 * A stored 0 is the same as no value, so the result is null both when nothing was saved and
	 * when the epoch itself was saved.
	 */
	public static Date getUpdateNotificationDate(Context context) {
		Date date = null;
		long dateValue = getLongValue(context, UPDATE_NOTIFICATION_DATE_KEY, 0l);
		if(0l != dateValue) {
			date = new Date(dateValue);
		}
		return date;
	}

	/**
	 * updateDate must be non-null; its millisecond time is stored as a long.
	 */
	public static void setUpdateNotificationDate(Context context, Date updateDate) {
		setLongValue(context, UPDATE_NOTIFICATION_DATE_KEY, updateDate.getTime());
	}

	/**
	 * An absent key reads as "", which gives an empty list. Any piece that is not a base-10
	 * integer makes Integer.parseInt throw NumberFormatException.
	 */
	public static ArrayList<Integer> getLegacyFilteredCompetitions(Context context) {
		ArrayList<Integer> competitionIds = new ArrayList<Integer>();
		String filterPrefs = getStringValue(context, FILTER_COMPETITIONS_KEY, "");
		Iterable<String> filteredIds = COMPETITION_SPLITTER.split(filterPrefs);
		for(String s : filteredIds) {
			competitionIds.add(Integer.parseInt(s, 10));
		}
		return competitionIds;
	}

	/**
	 * Removes only the legacy key; other settings stay.
	 */
	public static void deleteLegacyFilteredCompetitions(Context context) {
		SharedPreferences.Editor prefsEditor = getPreferenceEditor(context);
		prefsEditor.remove(FILTER_COMPETITIONS_KEY);
		prefsEditor.commit();
	}


}
