/*
 * Singleton that fetches the club list through a configured cached request for a fixed season and
 * upserts each entry as a Club row. It also loads MLS clubs off the main thread for a listener.
 * setNeedsUpdate, called from Club.createClubFromMatch, makes the next refreshClubs call
 * unthrottled, once. A separate DataLoadCallable fills clubs from a "teams.js" JSON file.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubDataController extends DataController {
	private static final String TAG = ClubDataController.class.getSimpleName();

	/**
	 * Created on the first getInstance call; the context argument of later calls is ignored.
	 */
	private static ClubDataController INSTANCE = null;

	public static interface ClubDataListener extends DataListener<Club> {

    }
	
	// Key for the cached request configuration
    private static final String CLUBS_CONFIG_KEY = "teams";

    /**
     * Key of the array of club objects in the response body.
     */
    private static final String CLUBS_JSON_KEY = "teams";

    /**
     * Parameter key handed to the request together with SEASON_VALUE.
     */
    private static final String SEASON_URL_KEY = "[seasonid]";

    private static final String SEASON_VALUE = "2012";

    /**
     * Set by setNeedsUpdate and cleared after one unthrottled request is started.
     */
    private boolean mNeedsUpdate = false;

	private ClubDataController(final Context context) {
		super(context);
	}

	public static ClubDataController getInstance(final Context context) {
		if (INSTANCE == null) {
			INSTANCE = new ClubDataController(context);
		}
		return INSTANCE;
	}

	/*
	 * Refresh from web
	 */
	public void refreshClubs() {
        final Bundle params = new Bundle();
        params.putString(SEASON_URL_KEY, SEASON_VALUE);

        final CachedRequest request =
        		CachedRequest.createForConfigKey(getContext(), CLUBS_CONFIG_KEY, params);

        // With no configuration for the key, nothing is requested and mNeedsUpdate stays set for a
        // later call.
        if (null == request) {
        	Log.d(TAG, "Unable to load configuration for key " + CLUBS_CONFIG_KEY);
        }
        else {
            // The three-argument form passes true in the slot that ClubVideoController fills with
            // its bypassThrottle flag.
            if (mNeedsUpdate) {
                startRequest(request, false, true);
                mNeedsUpdate = false;
            }
            else {
        	    startRequest(request, false); // throttle it
            }

        }

	}

    public void setNeedsUpdate() {
        mNeedsUpdate = true;
    }

	/**
	 * Queries on a background thread and reports on the main thread. A null list, from a database
	 * error, triggers onDataFailure, while an empty list still counts as success.
	 */
	public void getAllMLSClubs(final ClubDataListener listener) {
		new AsyncTask<Void, Void, List<Club>>() {
			@Override
			protected List<Club> doInBackground(final Void... params) {
				final DatabaseHelper helper = getDatabaseHelper();
				final List<Club> matches = Club.getAllMLSClubs(helper);
				releaseDatabaseHelper();
				return matches;
			}

			@Override
			protected void onPostExecute(List<Club> teams) {
				if (null != listener) {
					if (null != teams) {
						listener.onDataSuccess(teams);
					} else {
						listener.onDataFailure();
					}
				}
			}
		}.execute();
	}

	@Override
	protected void handleError(final String errorString) {
		Log.e(TAG, String.format("Club request failed: \"%s\"", errorString));
	}

	/**
	 * Parses the response and upserts every club inside one transaction. A failure of a single
	 * club is logged inside createOrUpdateClub and does not stop the loop, and the helper is
	 * released after either catch.
	 */
	@Override
	protected void processData(final String data) {
		new AsyncTask<String, Void, Void>() {
			@Override
			protected Void doInBackground(final String... params) {
				final DatabaseHelper helper = getDatabaseHelper();
				try {
					final JSONObject json = new JSONObject(params[0]);
					final JSONArray clubsJson = json.getJSONArray(CLUBS_JSON_KEY);
					TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Object>() {
						@Override
						public Object call() throws Exception {
							final int len = clubsJson.length();
							for (int i = 0; i < len; ++i) {
								Club.createOrUpdateClub(helper, clubsJson.getJSONObject(i));
							}
							return null;
						}
					});
				} catch (JSONException e) {
					Log.e(TAG, "Invalid clubs json", e);
				} catch (SQLException e) {
					Log.e(TAG, "failed to save a club", e);
				}
				releaseDatabaseHelper();

				return null;
			}
		}.execute(data);
	}

	/**
	 * Reads the "teams" array from the loaded JSON file and upserts each entry through the same
	 * path the network response uses.
	 */
	public static DataLoadCallable getClubDataLoadCallable() {
		return new DataLoadCallable() {
			@Override
			public String getJsonFileName() {
				return "teams.js";
			}

			@Override
			public Void call() throws Exception {
                final DatabaseHelper helper = getDatabaseHelper();
				final JSONArray teams = getJsonObject().optJSONArray("teams");
				for (int i = 0, len = teams.length(); i < len; ++i) {
                    final JSONObject jsonTeam = teams.optJSONObject(i);
					Club.createOrUpdateClub(helper, jsonTeam);
				}
				return null;
			}
		};
	}
}
