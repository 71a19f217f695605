/*
 * Stores millisecond timestamps under caller-chosen keys in their own private preference file,
 * separate from user settings.
 */
package com.lantador.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateTimePrefs {

	private static final String UPDATE_TIME_PREFS = "com.lantador.updatetimes";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(UPDATE_TIME_PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * commit writes synchronously before returning.
	 */
	public static void putUpdateTime(Context context, String key, long updateTime) {
		getPreferences(context).edit().putLong(key, updateTime).commit();
	}

	/**
	 * Returns 0 for a key that was never stored.
	 */
	public static long getUpdateTime(Context context, String key) {
		return getPreferences(context).getLong(key, 0L);
	}
}
