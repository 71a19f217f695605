/*
 * Stores notification choices as integer bitmasks, one per club in one private preference file and
 * one per match in another. Each set call writes or removes a single entry and then rebuilds the
 * full subscription list from both files and registers it with the push manager. The manager
 * always gets the whole current list, never just the change. The shared instance is created on
 * first request, which also starts a one-time cleanup of older notification keys in the default
 * preferences.
 */
package com.lantador.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evdenor.manager.EvdeNorManager;
import com.evdenor.manager.EvdeNorManagerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Keeps per-club and per-match notification bitmasks in two private preference files, and
 * re-registers the complete ASID list with EvdeNorManager after every change.
 */
public class NotificationUtils {
	/**
	 * The flags are distinct powers of two, so any combination fits in one int; for example, goals
	 * plus news is 2 | 16 = 18.
	 */
	public static final int NOTIFY_START_END_HALF = 1;
	public static final int NOTIFY_GOALS = 2;
	public static final int NOTIFY_MISCONDUCT = 4;
	public static final int NOTIFY_SUBSTITUTIONS = 8;
	public static final int NOTIFY_NEWS = 16;

	/**
	 * Each file maps a club id or match id (as the key) to its flag mask; these are the only
	 * entries read back when the subscription list is built.
	 */
	private static final String FILE_CLUB_NOTIFICATIONS = "com.lantador.notification.clubs";
	private static final String FILE_MATCH_NOTIFICATIONS = "com.lantador.notification.matches";

	/**
	 * Lazily created by getSharedInstance; the check is not synchronized, so the first call should
	 * come from a single thread.
	 */
	private static NotificationUtils sharedInstance;

	private final Context mContext;
	private final EvdeNorManager mPushManager;

	/**
	 * A stored value of 0 (the default when absent) means the old-key cleanup in migrate has not
	 * run yet.
	 */
	private static final String KEY_NOTIFICATION_VERSION = "notification_version";
	private static final int NOTIFICATION_VERSION = 1;

	// old crap to clear out
	private static final String PUSH_STARTENDHALF = "push_startendhalf";
	private static final String PUSH_GOALS = "push_goals";
	private static final String PUSH_MISCONDUCT = "push_misconduct";
	private static final String PUSH_SUBSTITUTIONS = "push_substitutions";
	private static final String LOOKUP_KEY = "kNotificationLookup";

	public Hashtable<String, NotificationOptions> notificationLookup = new Hashtable<String, NotificationOptions>();

	/**
	 * Only the first call runs migrate and builds the instance; later calls ignore their argument
	 * and return the same object.
	 */
	public static NotificationUtils getSharedInstance(Context ctx) {
		if(sharedInstance == null) {
			// migrate works on a background thread, so the cleanup may still be running when this
			// method returns.
			migrate(ctx);
			sharedInstance = new NotificationUtils(ctx);
		}
		return sharedInstance;
	}

	private NotificationUtils(Context context) {
		// The application context is kept, so the singleton does not hold on to whatever
		// shorter-lived context the first caller passed in.
		mContext = context.getApplicationContext();
		mPushManager = new EvdeNorManager(mContext);

		// Failures are only logged and successes ignored; nothing retries, so a failed
		// registration stays failed until the next set call sends the list again.
		mPushManager.setEvdeNorManagerListener(new EvdeNorManagerListener() {
			@Override
			public void registrationWithASIDFailedWithError(String[] asids, Exception error, String message, int code) {
				// Inside the anonymous listener, toString() is the listener's own string, so that
				// is what appears as the log tag.
				Log.e(toString(), "ASID registration failed: " + message + " : " + code);
			}

			@Override
			public void unregistrationWithASIDFailedWithError(String[] asids, Exception error, String message, int code) {
				Log.e(toString(), "ASID unregistration failed: " + message + " : " + code);
			}

			@Override
			public void registrationWithASIDSucceeded(String[] asids) {
			}

			@Override
			public void unregistrationWithASIDSucceeded(String[] asids) {
			}
		});
	}

    /**
     * Shared by the club and match setters; keyPrefix is used whole as the preference key.
     */
    private void setNotifications(String file, String keyPrefix, NotificationOptions notificationOptions){
        SharedPreferences prefs = mContext.getSharedPreferences(file, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        int options = notificationOptions.getOptions();
        // Removing instead of storing 0 keeps every key in the file tied to at least one enabled
        // flag, so getAll in the ASID builders sees only subscribed clubs or matches.
        if(options == 0){
            editor.remove(keyPrefix);
        }else{
            editor.putInt(keyPrefix, options);
        }
        // commit writes synchronously, so the getAll calls made by buildAndSendASIDs below already
        // see this change; reversing the two steps would send the old list.
        editor.commit();

        buildAndSendASIDs();
    }

    public void setClubNotifications(int clubId, NotificationOptions notificationOptions) {
        setNotifications(FILE_CLUB_NOTIFICATIONS, Integer.toString(clubId), notificationOptions);
	}

    public void setMatchNotifications(String matchId, NotificationOptions notificationOptions) {
        setNotifications(FILE_MATCH_NOTIFICATIONS, matchId, notificationOptions);
    }

    /**
     * A club with no stored entry reads as 0, meaning no notifications, which matches how
     * setNotifications deletes zero masks.
     */
    public NotificationOptions getClubOptions(int clubId){
        SharedPreferences prefs = mContext.getSharedPreferences(FILE_CLUB_NOTIFICATIONS, Context.MODE_PRIVATE);
        int options = prefs.getInt(Integer.toString(clubId), 0);
        return new NotificationOptions(options);
    }
    public NotificationOptions getMatchOptions(String matchId){
        SharedPreferences prefs = mContext.getSharedPreferences(FILE_MATCH_NOTIFICATIONS, Context.MODE_PRIVATE);
        int options = prefs.getInt(matchId, 0);
        return new NotificationOptions(options);
    }

	private void buildAndSendASIDs() {
		// Sends the complete list built from both files, so unsubscribing works by leaving entries
		// out of the next registration.
		mPushManager.registerWithASIDs(getASIDs());
	}

	private ArrayList<String> getClubASIDs() {
		ArrayList<String> asids = new ArrayList<String>();
		SharedPreferences clubPrefs = mContext.getSharedPreferences(FILE_CLUB_NOTIFICATIONS, Context.MODE_PRIVATE);
        // The cast assumes every value in this file is an Integer, which holds while
        // setNotifications is the only writer.
        HashMap<String, Integer> clubsWithNotifications = (HashMap<String, Integer>)clubPrefs.getAll();

        // One options object is reused and overwritten for each key instead of allocating one per
        // club.
        NotificationOptions note = new NotificationOptions(0);

        // Each enabled category adds one entry; for example, a club stored under key "12" that
        // reports start/end and goals yields "MLS|Team|12|StartEndHalf" and "MLS|Team|12|Goals".
        // The order follows the map's key set and is not defined.
        for(String key : clubsWithNotifications.keySet()) {
            note.setOptions(clubsWithNotifications.get(key));
            if(note.hasStartEndNotifications()) {
                asids.add(String.format("MLS|Team|%s|StartEndHalf", key));
            }
            if(note.hasGoalNotifications()) {
                asids.add(String.format("MLS|Team|%s|Goals", key));
            }
            if(note.hasMisconductNotifications()) {
                asids.add(String.format("MLS|Team|%s|Misconduct", key));
            }
            if(note.hasSubstitutionNotifications()) {
                asids.add(String.format("MLS|Team|%s|Substitutions", key));
            }
            if(note.hasNewsNotifications()) {
                asids.add(String.format("MLS|Team|%s|BreakingNews", key));
            }
		}
		return asids;
	}

    /**
     * Same walk as getClubASIDs over the match file, but with "Match" in the identifier and no
     * news category, so a news flag stored for a match adds nothing here.
     */
    private ArrayList<String> getMatchASIDs() {
        ArrayList<String> asids = new ArrayList<String>();

        SharedPreferences matchPrefs = mContext.getSharedPreferences(FILE_MATCH_NOTIFICATIONS, Context.MODE_PRIVATE);
        HashMap<String, Integer> matchesWithNotifications = (HashMap<String, Integer>)matchPrefs.getAll();

        NotificationOptions note = new NotificationOptions(0);

        for(String key : matchesWithNotifications.keySet()) {
            note.setOptions(matchesWithNotifications.get(key));
            if(note.hasStartEndNotifications()) {
                asids.add(String.format("MLS|Match|%s|StartEndHalf", key));
            }
            if(note.hasGoalNotifications()) {
                asids.add(String.format("MLS|Match|%s|Goals", key));
            }
            if(note.hasMisconductNotifications()) {
                asids.add(String.format("MLS|Match|%s|Misconduct", key));
            }
            if(note.hasSubstitutionNotifications()) {
                asids.add(String.format("MLS|Match|%s|Substitutions", key));
            }
        }

        return asids;
    }

    /**
     * Club entries come first, then match entries.
     */
    private ArrayList<String> getASIDs() {
        ArrayList<String> asids = getClubASIDs();

        asids.addAll(getMatchASIDs());

        // Always lead the list with a "0" ASID.
        asids.add(0, "0");

        return asids;
    }

	/**
	 * The cleanup runs on the default preference file, not on the two notification files.
	 */
	private static void migrate(final Context context) {
		new Thread() {
			@Override
			public void run() {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				final int version = prefs.getInt(KEY_NOTIFICATION_VERSION, 0);
				// Only version 0 triggers the cleanup; writing NOTIFICATION_VERSION in the same
				// commit makes later launches skip it.
				if(version == 0) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.remove(PUSH_STARTENDHALF);
					editor.remove(PUSH_GOALS);
					editor.remove(PUSH_MISCONDUCT);
					editor.remove(PUSH_SUBSTITUTIONS);
					editor.remove(LOOKUP_KEY);
					editor.putInt(KEY_NOTIFICATION_VERSION, NOTIFICATION_VERSION);
					editor.commit();
				}
			}
		}.start();
	}
}
