/*
 * Fetches one match's box score through a configured cached request and delivers it to a listener
 * as a parsed Boxscore. getBoxscore stores the listener, puts the match ID into the request URL
 * and starts the request. The response text reaches the overridden processData, which parses it on
 * an AsyncTask and reports success or failure back on the main thread; errors reach handleError.
 * As an option, the same request is also scheduled with the DataManager at the critical frequency.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.lantador.data.scheduledrequests.BoxscoreRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxscoreController extends DataController {

	private static final String TAG = BoxscoreController.class.getSimpleName();
	/**
	 * Placeholder in the configured URL that is replaced by the match ID.
	 */
	private static final String MATCH_ID_URL_PARAM_KEY = "[gameid]";
	private static final String BOXSCORE_CONFIG_KEY = "gameboxscore";

	private BoxscoreDataListener mListener;
	private String mMatchId;

	public interface BoxscoreDataListener extends DataListener<Boxscore> {
		public void onDataSuccess(Boxscore boxscore);
	}

	public BoxscoreController(Context context, String matchId) {
		super(context);
		mMatchId = matchId;
	}

	public void getBoxscore(BoxscoreDataListener listener, boolean forceServiceRequest, boolean registerWithDataManager) {
		// Kept for the later asynchronous callbacks; a second call replaces the earlier listener.
		mListener = listener;

		// Replace the match id in the URL with the actual value
		Bundle replacements = new Bundle();
		replacements.putString(MATCH_ID_URL_PARAM_KEY, mMatchId);

		CachedRequest sr = CachedRequest.createForConfigKey(getContext(),
				BOXSCORE_CONFIG_KEY, replacements);

		// A missing configuration reports failure at once. The optional registration below still
		// runs.
		if (sr == null) {
			Log.d(TAG, "Unable to load configuration for key " + BOXSCORE_CONFIG_KEY);
			if (mListener != null) {
				mListener.onDataFailure();
			}
		} else {
			startRequest(sr, true, forceServiceRequest);
		}

		// Runs whether or not the immediate request could be built.
		if (registerWithDataManager) {
			BoxscoreRequest boxscoreRequest = new BoxscoreRequest(getContext(), mMatchId);
			scheduleRequest(DataManager.FrequencyLevel.CRITICAL, boxscoreRequest);
			getDataManager().registerListener(boxscoreRequest, listener);
		}
	}

	public long getLastUpdateTime() {
		Bundle replacements = new Bundle();
		replacements.putString(MATCH_ID_URL_PARAM_KEY, mMatchId);
		CachedRequest sr = CachedRequest.createForConfigKey(getContext(),
				BOXSCORE_CONFIG_KEY, replacements);
		if (sr == null) {
			Log.d(TAG, "Unable to load configuration for key " + BOXSCORE_CONFIG_KEY);
			return 0;
		}
		// Gives 0 when the configuration can't be loaded.
		return getUpdateTimeFromPrefs(sr.notificationName());
	}

	@Override
	protected void processData(String data) {
		AsyncTask<String, Void, Boxscore> task = new AsyncTask<String, Void, Boxscore>() {
			@Override
			protected Boxscore doInBackground(String... params) {
				Boxscore boxscore = null;
				try {
					JSONObject root = new JSONObject(params[0]);
					// Any JSONException leaves boxscore null, which onPostExecute reports as a
					// failure.
					boxscore = Boxscore.createBoxscore(root, mMatchId);
				} catch (JSONException e) {
					Log.e(TAG, "Invalid commentary data returned", e);
				}
				return boxscore;
			}

			@Override
			protected void onPostExecute(Boxscore boxscore) {
				// No callback fires when no listener was given.
				if (mListener != null) {
					if (boxscore != null) {
						mListener.onDataSuccess(boxscore);
					} else {
						mListener.onDataFailure();
					}
				}
			}
		};
		task.execute(data);
	}

	@Override
	protected void handleError(String error) {
		if (mListener != null) {
			mListener.onDataFailure();
		}
	}
}
