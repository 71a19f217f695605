/*
 * Decides at runtime whether the installed app must or may be updated. It reads a "versions" JSON
 * object from remote configuration and compares its Android entry against the installed version
 * code. A mandatory version above the installed one shows a dialog that can only be closed by
 * going to the store. A newer latest version shows a dismissible dialog, limited by the last-shown
 * version and date kept in UserPrefs.
 */
package com.lantador.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tellelio.detools.backend.DEConfig;
import com.tellelio.detools.utils.AndroidUtils;
import com.lantador.R;
import com.lantador.activities.BaseActivity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateManager {

	private static final String TAG = UpdateManager.class.getSimpleName();

	private static final long RENOTIFICATION_TIME = 1000l * 60l * 60l * 24l * 7l;	// One week, in milliseconds
	private static final String KEY_VERSIONS = "versions";	// JSON Object
	private static final String KEY_OS = "android";			// JSON Object
	private static final String KEY_MANDATORY_VERSION = "mandatory_version";	// integer
	private static final String KEY_LATEST_VERSION = "latest_version";	// integer
	private static final String KEY_URL = "appstore_url"; // string

	private UpdateManager() {
		// Prevent instantiation of utility class
	}

	/**
	 * Plain holder for the three fields read from the "android" object; only built when all three
	 * parse.
	 */
	private static class UpdateInfo {
		private String mUrl;
		private int mMandatoryVersion;
		private int mLatestVersion;

		public String getUrl() {
			return mUrl;
		}

		public void setUrl(String mUrl) {
			this.mUrl = mUrl;
		}

		public int getMandatoryVersion() {
			return mMandatoryVersion;
		}

		public void setMandatoryVersion(int mandatoryVersion) {
			this.mMandatoryVersion = mandatoryVersion;
		}

		public int getLatestVersion() {
			return mLatestVersion;
		}

		public void setLatestVersion(int latestVersion) {
			this.mLatestVersion = latestVersion;
		}
	}

	/**
	 * Returns null when the config has no versions object, or when the android object or any of
	 * its three fields is missing or has the wrong type, so callers never get partly filled info.
	 */
	private static UpdateInfo getUpdateInfo(final Context context) {
		UpdateInfo updateInfo = null;
		JSONObject versions = DEConfig.getSharedInstance(context).jsonObjectForKey(KEY_VERSIONS);

		if(versions != null) {
			updateInfo = new UpdateInfo();
			try {
				JSONObject android = versions.getJSONObject(KEY_OS);

				updateInfo.setUrl(android.getString(KEY_URL));
				updateInfo.setLatestVersion(android.getInt(KEY_LATEST_VERSION));
				updateInfo.setMandatoryVersion(android.getInt(KEY_MANDATORY_VERSION));
			} catch (JSONException e) {
				updateInfo = null;
				Log.e(TAG, "Failed checking for new version", e);
			}
		}

		return updateInfo;
	}

	/**
	 * Example: last shown 5 and latest 6 gives true. With last shown 6 and latest 6, shown 8 days
	 * ago, the 7-day limit is passed and it gives true; shown 3 days ago, it gives false. A
	 * missing date always gives true.
	 */
	private static boolean isNotificationNeeded(final Context context, UpdateInfo appUpdateInfo) {
		boolean isNotificationNeeded = false;
		int lastNotificationVersion = UserPrefs.getUpdateNotificationVersion(context);
		int latestVersion = appUpdateInfo.getLatestVersion();
		if(lastNotificationVersion < latestVersion) {
			// An update notification for a newer version has not been shown.
			isNotificationNeeded = true;
		} else {
			// An update notification has been shown for this version. Only re-show it if it's been a week.
			Date lastNotificationDate = UserPrefs.getUpdateNotificationDate(context);
			if((lastNotificationDate == null) ||
			   (new Date().getTime() - lastNotificationDate.getTime() >= RENOTIFICATION_TIME)) {
				isNotificationNeeded = true;
			}
		}
		return isNotificationNeeded;
	}

	/**
	 * The dialog cannot be cancelled by back or an outside tap. The update button records the
	 * shown version and date before opening the store URL, so an optional prompt for the same
	 * version is held back for a week afterwards.
	 */
	private static AlertDialog.Builder getBuilder(final BaseActivity activity, final UpdateInfo updateInfo, final boolean isForced) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.update_dialog_title)
			.setMessage(R.string.update_dialog_message)
			.setCancelable(false)
			.setPositiveButton(R.string.update_update, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					UserPrefs.setUpdateNotificationVersion(activity, updateInfo.getLatestVersion());
					UserPrefs.setUpdateNotificationDate(activity, new Date());
					dialog.dismiss();

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUrl()));
					activity.startActivity(intent);

					// isForced is passed through so the activity can react differently to a
					// mandatory update.
					activity.userIsUpdating(isForced);
				}
			});
		return builder;
	}

	/**
	 * Dismissing records the same version and date as updating, which starts the one-week quiet
	 * period.
	 */
	private static void suggestUpdate(final BaseActivity activity, final UpdateInfo updateInfo) {
		AlertDialog.Builder builder = getBuilder(activity, updateInfo, false);
		AlertDialog alert = builder.setNegativeButton(R.string.update_dismiss, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					UserPrefs.setUpdateNotificationVersion(activity, updateInfo.getLatestVersion());
					UserPrefs.setUpdateNotificationDate(activity, new Date());
					dialog.dismiss();
				}
			}).create();

		alert.show();
	}

	/**
	 * No negative button is added and the builder is not cancelable, so the update button is the
	 * only way out of this dialog.
	 */
	private static void forceUpdate(final BaseActivity activity, final UpdateInfo updateInfo) {
		AlertDialog.Builder builder = getBuilder(activity, updateInfo, true);
		AlertDialog alert = builder.create();

		alert.show();
	}

	/**
	 * Example with installed version 10: mandatory 11 forces an update; mandatory 9 and latest 12
	 * suggest one if isNotificationNeeded allows it; latest 10 or lower shows nothing.
	 */
	public static void checkForUpdates(final BaseActivity activity) {
		UpdateInfo updateInfo = getUpdateInfo(activity);
		if(updateInfo == null) {
			return;
		}

		int version = AndroidUtils.getVersionCode(activity);
		// The forced check comes first and skips the notification history, so a forced dialog
		// appears on every call until the app is updated.
		if(updateInfo.getMandatoryVersion() > version) {
			// Force an update
			forceUpdate(activity, updateInfo);
		} else if(updateInfo.getLatestVersion() > version) {
			// Suggest the new version
			if(isNotificationNeeded(activity, updateInfo)) {
				suggestUpdate(activity, updateInfo);
			}
		}
	}
}
