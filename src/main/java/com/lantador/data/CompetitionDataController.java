/*
 * Keeps one shared controller that fetches competition data and stores it. refreshCompetitions
 * starts a CachedRequest from the "competitions" configuration. The overridden processData then
 * updates each competition inside a single transaction and moves the legacy filtered-competition
 * ids from UserPrefs onto each row's isFilteredByUser flag. getCompetitions reads the visible
 * competitions on a background AsyncTask. getClubDataLoadCallable loads the same JSON shape from
 * the bundled "competitions.js" file.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;
import com.lantador.utilities.UserPrefs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompetitionDataController extends DataController {

	/**
	 * Created on the first getInstance call and keeps the context from that call; later calls
	 * ignore their argument.
	 */
	private static CompetitionDataController INSTANCE;

	private static final String COMPETITIONS_CONFIG_KEY = "competitions";
	private static final String COMPETITIONS_JSON_KEY = "competitions";

	private static final String TAG = CompetitionDataController.class.getSimpleName();

	private CompetitionDataController(Context context) {
		super(context);
	}

	public static CompetitionDataController getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new CompetitionDataController(context);
		}
		return INSTANCE;
	}

	public interface CompetitionDataListener extends DataListener<Competition> {
	}

	public void refreshCompetitions() {
		CachedRequest request = CachedRequest
				.createForConfigKey(getContext(), COMPETITIONS_CONFIG_KEY);

		// There is no listener on refresh, so a missing configuration is only logged.
		if (request == null) {
			Log.d(TAG, "Unable to load configuration for key " + COMPETITIONS_CONFIG_KEY);
		} else {
			startRequest(request, false);
		}
	}

	public void getCompetitions(final CompetitionDataListener listener) {
		new AsyncTask<Void, Void, List<Competition>>() {

			@Override
			protected List<Competition> doInBackground(Void... params) {
				DatabaseHelper helper = getDatabaseHelper();
				List<Competition> results = Competition.getAllVisibleCompetitions(helper);
				releaseDatabaseHelper();

				return results;
			}

			@Override
			protected void onPostExecute(List<Competition> results) {
				if (listener != null) {
					if (results == null) {
						listener.onDataFailure();
					} else {
						listener.onDataSuccess(results);
					}
				}
			}

		}.execute();
	}

	/**
	 * Request errors are ignored because no listener is kept to notify.
	 */
	@Override
	protected void handleError(String data) {
		// Do nothing
	}

	@Override
	protected void processData(final String data) {
		final Context context = getContext();
		// Read once before the transaction, so every competition is checked against the same list
		// of ids.
		final ArrayList<Integer> filteredCompetitions = UserPrefs
				.getLegacyFilteredCompetitions(context);

		final DatabaseHelper helper = getDatabaseHelper();
		try {
			// getJSONArray throws JSONException if the key is missing, and that is caught below.
			final JSONArray competitions = new JSONObject(data).getJSONArray(COMPETITIONS_JSON_KEY);
			// The legacy preferences are deleted only if this call returns normally. A JSON or SQL
			// failure keeps them for the next attempt.
			TransactionManager.callInTransaction(helper.getConnectionSource(),
					new Callable<Void>() {

						@Override
						public Void call() throws Exception {
							final int len = competitions.length();

							JSONObject jsonCompetition;
							Competition competition;
							for (int i = 0; i < len; i++) {
								jsonCompetition = competitions.optJSONObject(i);
								competition = Competition.createCompetition(helper,
										jsonCompetition);

								// set the filtered field from the legacy
								// user-preferences
								if (filteredCompetitions.contains(competition.getId())) {
									competition.setFilteredByUser(true);
									// A second write is needed because createCompetition has
									// already saved the row without the migrated flag.
									competition.update(helper);
								}
							}

							return null;
						}
					});
			// Remove the legacy shared-preferences once they are migrated
			UserPrefs.deleteLegacyFilteredCompetitions(context);
		} catch (JSONException e) {
			Log.e(TAG, "Failed parsing competition data", e);
		} catch (SQLException e) {
			Log.e(TAG, "Failed updating competition data", e);
		}

		// Released on both the success and failure paths.
		releaseDatabaseHelper();
	}

	public static DataLoadCallable getClubDataLoadCallable() {
		return new DataLoadCallable() {

			@Override
			public String getJsonFileName() {
				return "competitions.js";
			}

			// Unlike processData, this path uses no transaction and does not migrate the legacy
			// filtered ids. optJSONArray returns null when the key is absent.
			@Override
			public Void call() throws Exception {
				DatabaseHelper helper = getDatabaseHelper();

				JSONObject jsonObject = getJsonObject();
				JSONArray competitions = jsonObject.optJSONArray(COMPETITIONS_JSON_KEY);

				final int len = competitions.length();
				JSONObject jsonCompetition;
				for (int i = 0; i < len; i++) {
					jsonCompetition = competitions.optJSONObject(i);
					Competition.createCompetition(helper, jsonCompetition);
				}

				return null;
			}
		};
	}

}
