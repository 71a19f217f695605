/*
 * Loads and refreshes commentary for the one match id given at construction. getCommentary reads
 * stored rows on a background AsyncTask and reports them on the UI thread, optionally scheduling a
 * recurring CommentaryRequest at CRITICAL frequency. refreshCommentary builds a CachedRequest from
 * the "gamecommentary" configuration with the match id under the "[gameid]" key. The overridden
 * processData replaces the stored rows in one transaction, and both processData and handleError
 * report to the listener kept from the latest refreshCommentary call.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;
import com.lantador.data.scheduledrequests.CommentaryRequest;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentaryController extends DataController {

	private static final String COMMENTARY_JSON_PARAM_KEY = "commentary";
	private static final String COMMENTARY_CONFIG_KEY = "gamecommentary";
	private static final String MATCH_ID_URL_PARAM_KEY = "[gameid]";

	private static final String TAG = CommentaryController.class.getSimpleName();

	/**
	 * Holds only the listener from the most recent refreshCommentary call. If a second refresh
	 * starts before the first finishes, the first result goes to the second listener.
	 */
	private CommentaryDataListener mListener;
	private String mMatchId;

	public interface CommentaryDataListener extends DataListener<Commentary> {
	}

	public CommentaryController(Context context, String matchId) {
		super(context);
		mMatchId = matchId;
	}

	public void getCommentary(final CommentaryDataListener listener, boolean autoUpdate) {
		new AsyncTask<Void, Void, List<Commentary>>() {

			@Override
			protected List<Commentary> doInBackground(Void... params) {
				DatabaseHelper helper = getDatabaseHelper();
				List<Commentary> results = Commentary.getCommentary(helper, mMatchId);
				// The helper is released as soon as the list is loaded; the rows are already in
				// memory.
				releaseDatabaseHelper();

				return results;
			}

			@Override
			protected void onPostExecute(List<Commentary> results) {
				// Commentary.getCommentary returns null only on an SQLException, so an empty list
				// still counts as success.
				if (listener != null) {
					if (results != null) {
						listener.onDataSuccess(results);
					} else {
						listener.onDataFailure();
					}
				}
			}

		}.execute();

		// The same listener is also registered with the data manager against the scheduled
		// request.
		if (autoUpdate) {
			CommentaryRequest request = new CommentaryRequest(getContext(), mMatchId);
			scheduleRequest(DataManager.FrequencyLevel.CRITICAL, request);
			getDataManager().registerListener(request, listener);
		}
	}

	public void refreshCommentary(CommentaryDataListener listener, boolean bypassThrottle) {
		mListener = listener;

		Bundle bundle = new Bundle();
		// The bundle maps the "[gameid]" placeholder to this controller's match id for the request
		// built from the configuration.
		bundle.putString(MATCH_ID_URL_PARAM_KEY, mMatchId);
		CachedRequest request = CachedRequest.createForConfigKey(getContext(),
				COMMENTARY_CONFIG_KEY, bundle);

		// A null request means the configuration could not be loaded, so failure is reported at
		// once and no request starts.
		if (request == null) {
			Log.d(TAG, "Unable to load configuration for key " + COMMENTARY_CONFIG_KEY);
			if (mListener != null) {
				mListener.onDataFailure();
			}
		} else {
			startRequest(request, false, bypassThrottle);
		}
	}

	@Override
	protected void processData(final String data) {
		new AsyncTask<String, Void, ArrayList<Commentary>>() {

			@Override
			protected ArrayList<Commentary> doInBackground(final String... params) {
				final DatabaseHelper helper = getDatabaseHelper();
				final ArrayList<Commentary> commentaryList = new ArrayList<Commentary>();

				boolean error = false;

				try {
					// Only exceptions that escape the callable abort the transaction.
					// deleteCommentary and createCommentary log their own SQLExceptions, so one
					// failed row write does not undo the delete or the other rows.
					TransactionManager.callInTransaction(helper.getConnectionSource(),
							new Callable<Object>() {

								@Override
								public Object call() throws Exception {
									JSONObject topObject = new JSONObject(params[0]);
									JSONArray commentaryListJson = topObject
											.getJSONArray(COMMENTARY_JSON_PARAM_KEY);

									if (commentaryListJson != null) {
										// Delete the old ones before saving
										// the new list.
										Commentary.deleteCommentary(helper, mMatchId);

										for (int i = 0; i < commentaryListJson.length(); i++) {
											JSONObject commentaryJson = commentaryListJson
													.getJSONObject(i);
											Commentary commentary = Commentary.createCommentary(
													helper, commentaryJson, mMatchId);
											// createCommentary returns null when its write fails,
											// and that null is added to the list as it is.
											commentaryList.add(commentary);
										}
									}
									return null;
								}
							});
				} catch (SQLException e) {
					error = true;
					Log.e(TAG, "Error saving commentary data", e);
				}

				releaseDatabaseHelper();

				// A null result tells onPostExecute to report failure instead of success.
				if (error) {
					return null;
				}

				return commentaryList;
			}

			@Override
			protected void onPostExecute(ArrayList<Commentary> commentary) {
				if (mListener != null) {
					if (commentary != null) {
						mListener.onDataSuccess(commentary);
					} else {
						mListener.onDataFailure();
					}
				}
			}

		}.execute(data);
	}

	/**
	 * A failed request is reported only to the listener saved by the latest refreshCommentary.
	 */
	@Override
	protected void handleError(String data) {
		if (mListener != null) {
			mListener.onDataFailure();
		}
	}

	/**
	 * Rebuilds the same request as refreshCommentary so that its notification name can be used as
	 * the preferences key. Returns 0 when the configuration is missing.
	 */
	public long getLastUpdateTime() {
		Bundle bundle = new Bundle();
		bundle.putString(MATCH_ID_URL_PARAM_KEY, mMatchId);
		CachedRequest request = CachedRequest.createForConfigKey(getContext(),
				COMMENTARY_CONFIG_KEY, bundle);
		if (request == null) {
			Log.d(TAG, "Unable to load configuration for key " + COMMENTARY_CONFIG_KEY);
			return 0;
		}
		return getUpdateTimeFromPrefs(request.notificationName());
	}
}
